/*
 * Checks that money, best scores, owned cars, the chosen car and the music switch survive a
 * dispose and relaunch, and that best scores are kept per level and car, with out-of-range indices
 * falling back to level 1 or car 1.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.moribitotech.mtx.managers.SettingsManager;
import com.obdeto.moneyfalloverthehill.screens.GameScreen;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;

import org.junit.Test;

public class ProgressTest extends GameTest {

	@Test
	public void progressAndSettingsOutlastARestart() throws Exception {
		frames(125);
		// The music is switched off here; the checks after the relaunch show the switch stayed off
		// and the menu shows the off icon.
		tap(field(screen(), "musicButton"));
		tap(field(screen(), "playButton"));
		progress().addMoney(1234);
		progress().setBestScore(7, 4, 3);
		progress().setCarOwned(3, 1);
		progress().setChosenCar(3);
		game.dispose();

		launch();
		assertEquals(1234, progress().getMoney());
		assertEquals(7, progress().getBestScore(4, 3));
		assertEquals(1, progress().getCarOwned(1));
		assertEquals(1, progress().getCarOwned(3));
		assertEquals(0, progress().getCarOwned(2));
		assertFalse(SettingsManager.isMusicOn());

		frames(125);
		MenuScreen menu = (MenuScreen) screen();
		assertShows(field(menu, "musicButton"), assets().musicOffButton);
		game.setScreen(new GameScreen(game, ""));
		frames(1);
		assertNotNull(((GameScreen) screen()).getVehicle().getMidWheel());
		assertFalse(assets().bgMusic1.isPlaying());
	}

	@Test
	public void everyLevelAndCarKeepsItsOwnBestScoreAndOthersFallBack() {
		for (int car = 1; car <= 7; car++) {
			for (int level = 1; level <= 20; level++) {
				// Each score encodes its car and level, so any mix-up between slots shows: car 3,
				// level 7 stores 307.
				progress().setBestScore(car * 100 + level, level, car);
			}
		}
		for (int car = 1; car <= 7; car++) {
			for (int level = 1; level <= 20; level++) {
				assertEquals(car * 100 + level, progress().getBestScore(level, car));
			}
		}
		// Level 21 lies outside 1 to 20, so the 999 is not kept and the read falls back to car 2,
		// level 1, giving 201.
		progress().setBestScore(999, 21, 2);
		assertEquals(201, progress().getBestScore(21, 2));
		assertEquals(105, progress().getBestScore(5, 0));
		assertEquals(101, progress().getBestScore(0, 8));

		progress().setCarOwned(1, 1);
		// Car 8 is out of range, so the 5 is not kept and the read returns car 1's value of 1.
		progress().setCarOwned(8, 5);
		assertEquals(1, progress().getCarOwned(8));
	}
}
