/*
 * Declares the hooks a platform host implements for the game, covering lifecycle events, pause
 * state, ads, social links, rating, overlay visibility and score reporting; no call order or
 * implementation is fixed here.
 */
package com.obdeto.moneyfalloverthehill.callbacks;

public interface GameCallback {
	public void onShow();

	public void onHide();

	public void onResize(int width, int height);

	/**
	 * PauseMenu calls a method of this name on the host from MainGame.getHost(), passing true when
	 * it shows and false when it hides.
	 */
	public void onPauseChanged(boolean pause);

	public void onDispose();

	public void onResume();

	public void onReset();

	public void onBackPressed();

	public void setPaused(boolean paused);

	public void showMoreGames();

	public void showAds(boolean show);

	public void prepareAds();

	public void openFacebookPage();

	public void rateGame();

	public void onMilestoneLevel();

	public void setOverlayVisible(boolean visible);

	public void updateScore(int level, int money);
}
