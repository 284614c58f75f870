// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.moribitotech.mtx.asset.AbstractAssets;

/**
 * A libGDX Game whose create() sets up the app settings, then the assets, then the loading screen.
 */
public abstract class AbstractGame extends Game {

	private AbstractAssets assets;

	@Override
	public void create() {
		setUpAppSettings();
		setUpAssets();
		setUpLoadingScreen();
	}

	public abstract void setUpAppSettings();

	public abstract void setUpAssets();

	public abstract void setUpLoadingScreen();

	public AbstractAssets getAssets() {
		return assets;
	}

	public void setAssets(AbstractAssets assets) {
		this.assets = assets;
	}
}
