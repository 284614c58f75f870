// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The game's assets: a skin of its own and the AssetManager that the loading screen polls.
 */
public abstract class AbstractAssets {

	private AssetManager assetManager = new AssetManager();

	public abstract Skin getSkin();

	public AssetManager getAssetManager() {
		return assetManager;
	}
}
