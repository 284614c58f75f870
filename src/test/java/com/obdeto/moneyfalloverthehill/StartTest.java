/*
 * Checks the start of the game: the loading screen gives way to the menu after about two seconds
 * of frames, the first launch turns music and sound on while later launches keep the saved
 * switches, and dispose frees textures and sounds.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.moribitotech.mtx.managers.SettingsManager;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.screens.LoadingScreen;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void loadingScreenStaysTwoSecondsThenOpensMenu() {
		assertTrue(screen() instanceof LoadingScreen);
		// After 119 frames the loading screen still shows, and three more bring the menu, so the
		// switch falls between them.
		frames(119);
		assertTrue(screen() instanceof LoadingScreen);
		frames(3);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void firstLaunchTurnsSettingsOnAndLaterLaunchesKeepThem() throws Exception {
		assertTrue(SettingsManager.isMusicOn());
		assertTrue(SettingsManager.isSoundOn());
		SettingsManager.setSound(false);
		game.dispose();

		launch();
		assertFalse(SettingsManager.isSoundOn());
	}

	@Test
	public void closingFreesTheLoadedAssets() throws Exception {
		GameAssets assets = GameAssets.getInstance();
		game.dispose();
		assertFreed(assets.car7Body);
		assertFreed(assets.bonusRegion.getTexture());
		assertFreed(assets.font.getRegion().getTexture());
		// The verify calls require carMusic and gameOverSound to be Mockito mocks, and they check
		// that dispose reached them.
		verify(assets.carMusic).dispose();
		verify(assets.gameOverSound).dispose();
		launch();
	}
}
