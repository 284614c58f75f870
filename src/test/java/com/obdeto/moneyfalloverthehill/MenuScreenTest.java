/*
 * Tests the menu buttons after the 125-frame warm-up: Play, the sound and music toggles, more
 * games, and the back keys. The sound and music checks read the static volume and the shared music
 * assets, which launch resets so each test starts from the same values.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.screens.GameScreen;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;

import org.junit.Before;
import org.junit.Test;

public class MenuScreenTest extends GameTest {

	private MenuScreen menu;

	@Before
	public void openMenu() {
		frames(125);
		menu = (MenuScreen) screen();
		frames(1);
	}

	@Test
	public void playOwnsAndChoosesCarOneAndOpensGarage() {
		tap(field(menu, "playButton"));
		assertEquals(1, progress().getCarOwned(1));
		// Play marks car 1 as owned and chosen before the garage opens, so the garage always has a
		// usable car.
		assertEquals(1, progress().getChosenCar());
		assertTrue(screen() instanceof GameScreen);
	}

	@Test
	public void soundButtonMutesAndRestoresClicks() {
		ButtonLight sound = field(menu, "effectsButton");
		// launch sets the volume to 0.5; muting sets it to 0, and the icon changes to the off
		// image.
		tap(sound);
		assertEquals(0f, GameAssets.defaultVolume, 0);
		assertShows(sound, assets().soundOffButton);
		tap(sound);
		// The click of the second tap plays at volume 0, still muted, before the volume is
		// restored to 1, not to the earlier 0.5.
		verify(assets().buttonSound).play(0f);
		assertEquals(1f, GameAssets.defaultVolume, 0);
		assertShows(sound, assets().soundButton);
	}

	@Test
	public void musicButtonStopsMusicForTheWholeGameAndRestartsIt() {
		assertTrue(assets().bgMusic1.isPlaying());
		ButtonLight music = field(menu, "musicButton");
		tap(music);
		assertFalse(assets().bgMusic1.isPlaying());
		assertShows(music, assets().musicOffButton);

		// Music stays off in the garage too; neither track plays until it is turned on again from
		// the menu.
		tap(field(menu, "playButton"));
		assertFalse(assets().bgMusic1.isPlaying() || assets().bgMusic2.isPlaying());
		key(Keys.ESCAPE);

		// Escape replaced the menu, so the new menu's button is read from the current screen.
		tap(field(screen(), "musicButton"));
		assertTrue(SettingsManager.isMusicOn());
		assertTrue(assets().bgMusic1.isPlaying());
	}

	@Test
	public void moreGamesPulsesAndCallsHost() {
		ButtonLight more = field(menu, "moreGamesButton");
		tap(more);
		verify(host).showMoreGames();
		// Six frames of the pulse grow the button past its normal scale of 1.
		frames(6);
		assertTrue(more.getScaleX() > 1);
	}

	@Test
	public void backKeysGoToHost() {
		// Escape and Android back both go to the host, once each.
		key(Keys.ESCAPE);
		key(Keys.BACK);
		verify(host, org.mockito.Mockito.times(2)).onBackPressed();
	}
}
