// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.settings;

/**
 * The world size and its ratios to the size the layout was designed for. Positions are scaled per
 * axis; sizes take the smaller ratio so that they fit on both axes.
 */
public class AppSettings {

	public static float WORLD_WIDTH;
	public static float WORLD_HEIGHT;

	private static float designWidth;
	private static float designHeight;

	/**
	 * The screen size is taken for the callers' sake; everything here is measured in the world.
	 */
	public static void setUp(float screenWidth, float screenHeight, float worldWidth, float worldHeight,
			float designWidth, float designHeight) {
		WORLD_WIDTH = worldWidth;
		WORLD_HEIGHT = worldHeight;
		AppSettings.designWidth = designWidth;
		AppSettings.designHeight = designHeight;
	}

	public static float getWorldPositionXRatio() {
		return WORLD_WIDTH / designWidth;
	}

	public static float getWorldPositionYRatio() {
		return WORLD_HEIGHT / designHeight;
	}

	public static float getWorldSizeRatio() {
		return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
	}
}
