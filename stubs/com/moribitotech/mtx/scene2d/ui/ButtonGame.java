// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A button that shows its up region, the down region while pressed, and a text in the given font
 * at a position relative to the button.
 */
public class ButtonGame extends Button {

	private final BitmapFont font;
	private String text = "";
	private float textPosX;
	private float textPosY;

	public ButtonGame(BitmapFont font, TextureRegion up, TextureRegion down) {
		super(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
		this.font = font;
	}

	/**
	 * The flag is taken for the callers' sake.
	 */
	public void setText(String text, boolean flag) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setTextPosXY(float x, float y) {
		textPosX = x;
		textPosY = y;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		font.draw(batch, text, getX() + textPosX, getY() + textPosY);
	}
}
