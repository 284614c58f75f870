// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.screen;

import com.moribitotech.mtx.game.AbstractGame;

/**
 * A screen that sets up its loading view once, when it is made, and holds the least time that
 * the loading view should stay.
 */
public abstract class AbstractScreenLoading extends AbstractScreen {

	private float loadingTime;

	public AbstractScreenLoading(AbstractGame game, String screenName) {
		super(game, screenName);
		setUpLoading();
	}

	public abstract void setUpLoading();

	public float getLoadingTime() {
		return loadingTime;
	}

	public void setLoadingTime(float loadingTime) {
		this.loadingTime = loadingTime;
	}
}
