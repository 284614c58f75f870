package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.moribitotech.mtx.managers.SettingsManager;
import com.obdeto.moneyfalloverthehill.screens.LoadingScreen;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void loadingScreenStaysTwoSecondsThenOpensMenu() {
		assertTrue(screen() instanceof LoadingScreen);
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
}
