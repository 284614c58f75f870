package com.obdeto.moneyfalloverthehill.callbacks;

/**
 * Host-side hooks for game lifecycle events. PauseMenu calls onPauseChanged on show and hide.
 */
public interface GameCallback {
	public void onShow();

	public void onHide();

	public void onResize(int width, int height);

	public void onPauseChanged(boolean pause);

	public void onDispose();

	public void onResume();

	public void onReset();
}
