// Stands in for the platform launcher, which was an Android activity with ads, store, social and
// leaderboard services: it opens a desktop window, and its host only logs what the game asks of it.
package com.obdeto.moneyfalloverthehill.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obdeto.moneyfalloverthehill.MainGame;
import com.obdeto.moneyfalloverthehill.callbacks.GameCallback;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(1280, 720);
		config.setResizable(false);
		new Lwjgl3Application(new MainGame(new LoggingHost()), config);
	}

	/**
	 * A plain stand-in for the platform's GameCallback: each call is logged and does no more.
	 */
	static class LoggingHost implements GameCallback {

		private void log(String call) {
			Gdx.app.log("GameCallback", call);
		}

		public void onShow() { log("onShow()"); }

		public void onHide() { log("onHide()"); }

		public void onResize(int width, int height) { log("onResize(" + width + ", " + height + ")"); }

		public void onPauseChanged(boolean pause) { log("onPauseChanged(" + pause + ")"); }

		public void onDispose() { log("onDispose()"); }

		public void onResume() { log("onResume()"); }

		public void onReset() { log("onReset()"); }

		public void onBackPressed() { log("onBackPressed()"); }

		public void setPaused(boolean paused) { log("setPaused(" + paused + ")"); }

		public void showMoreGames() { log("showMoreGames()"); }

		public void showAds(boolean show) { log("showAds(" + show + ")"); }

		public void prepareAds() { log("prepareAds()"); }

		public void openFacebookPage() { log("openFacebookPage()"); }

		public void rateGame() { log("rateGame()"); }

		public void onMilestoneLevel() { log("onMilestoneLevel()"); }

		public void setOverlayVisible(boolean visible) { log("setOverlayVisible(" + visible + ")"); }

		public void updateScore(int level, int money) { log("updateScore(" + level + ", " + money + ")"); }
	}
}
