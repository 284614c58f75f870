// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;

/**
 * A touchable actor that draws its region; callers add the listeners and swap the region on a
 * press.
 */
public class ButtonLight extends EmptyActorLight {

	public ButtonLight(float width, float height, TextureRegion textureRegion, boolean flag) {
		super(width, height, flag);
		setTextureRegion(textureRegion, flag);
	}
}
