/*
 * Tests the level select screen, reached through menu and garage with a chosen car marked as
 * owned. The grids are read as tables indexed by level minus one. Button numbers come from the
 * car's block of twenty levels, star images from the best score, and lock overlays hide levels not
 * yet unlocked. The top buttons and the escape key go to the host and to the garage.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.obdeto.moneyfalloverthehill.dialogs.InfoPopup;
import com.obdeto.moneyfalloverthehill.screens.GameScreen;
import com.obdeto.moneyfalloverthehill.screens.LevelSelectScreen;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen;

import org.junit.Test;

public class LevelSelectScreenTest extends GameTest {

	/**
	 * Choice and ownership are written to progress after the garage opens, so the overlay tap
	 * leads to level select for this car. The 60 frames let the new screen settle.
	 */
	private LevelSelectScreen open(int car) {
		frames(125);
		tap(field(screen(), "playButton"));
		progress().setChosenCar(car);
		progress().setCarOwned(car, 1);
		frames(2);
		tap(field(field(screen(), "hud"), "backOverlay"));
		frames(60);
		return (LevelSelectScreen) screen();
	}

	private static Actor cell(LevelSelectScreen screen, String table, int level) {
		// Table children are in level order, so level n is child n - 1.
		return ((Table) field(screen, table)).getChildren().get(level - 1);
	}

	private static TextureRegion star(LevelSelectScreen screen, String table, int level) {
		return ((TextureRegionDrawable) ((Image) cell(screen, table, level)).getDrawable()).getRegion();
	}

	@Test
	public void openLevelStartsPlayOnThatLevel() {
		LevelSelectScreen select = open(1);
		verify(host).showAds(false);
		verify(host).prepareAds();
		tap(cell(select, "buttonTable", 1));
		assertTrue(screen() instanceof PlayScreen);
		assertEquals(1, (int) field(screen(), "levelNumber"));
	}

	@Test
	public void buttonsAreNumberedForTheChosenCarsBlock() {
		// Car 2's block starts at 21, so button n reads 20 + n.
		LevelSelectScreen select = open(2);
		for (int level = 1; level <= 20; level++) {
			assertEquals(String.valueOf(20 + level), ((ButtonGame) cell(select, "buttonTable", level)).getText());
		}
	}

	@Test
	public void starsFollowTheBestScoreAndUnplayedLevelsAreLocked() {
		// Arguments are score, level, car. A best score of 6 on level 3 earns two stars: the first
		// two cells show star1Region and the third shows star2Region.
		progress().setBestScore(6, 3, 1);
		LevelSelectScreen select = open(1);
		// Level 1 has no saved score, so its star cells are hidden.
		assertFalse(cell(select, "stars1Table", 1).isVisible());
		assertSame(assets().star1Region, star(select, "stars1Table", 3));
		assertSame(assets().star1Region, star(select, "stars2Table", 3));
		assertSame(assets().star2Region, star(select, "stars3Table", 3));

		// A saved score on level 3 hides its lock, while level 2 without one stays locked, and
		// tapping that lock only shows a message.
		assertFalse(cell(select, "lockTable", 3).isVisible());
		Actor lock = cell(select, "lockTable", 2);
		assertTrue(lock.isVisible());
		tap(lock);
		assertTrue(((InfoPopup) field(select, "lockMessage")).isVisible());
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void starCountThresholds() {
		LevelSelectScreen select = open(1);
		// Sampled thresholds on level 5: score 1 gives 0 stars, 2 and 4 give 1, 5 and 8 give 2,
		// and 9 gives 3.
		int[] scores = { 1, 2, 4, 5, 8, 9 };
		int[] stars = { 0, 1, 1, 2, 2, 3 };
		for (int i = 0; i < scores.length; i++) {
			progress().setBestScore(scores[i], 5, 1);
			assertEquals("score " + scores[i], stars[i], select.getStarCount(5, 1));
		}
	}

	@Test
	public void topButtonsCallHost() {
		LevelSelectScreen select = open(1);
		tap(field(select, "facebookButton"));
		verify(host).openFacebookPage();
		tap(field(select, "rateButton"));
		verify(host).rateGame();
	}

	@Test
	public void escapeReturnsToGarage() {
		open(1);
		key(Keys.ESCAPE);
		assertTrue(screen() instanceof GameScreen);
	}
}
