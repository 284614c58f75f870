// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.scene2d.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws its texture region at its position, size, origin, scale and rotation. The
 * flags are taken for the callers' sake; a new region keeps the size that the caller set.
 */
public class EmptyActorLight extends Actor {

	private TextureRegion textureRegion;

	public EmptyActorLight(float width, float height, boolean flag) {
		setSize(width, height);
	}

	public void setTextureRegion(TextureRegion textureRegion, boolean flag) {
		this.textureRegion = textureRegion;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (textureRegion == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
		batch.setColor(Color.WHITE);
	}
}
