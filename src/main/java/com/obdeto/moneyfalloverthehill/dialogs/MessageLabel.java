/*
 * A scene2d Label whose color constructor builds its style from the shared GameAssets font, as
 * InfoPopup does for white text.
 */
package com.obdeto.moneyfalloverthehill.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;

public class MessageLabel extends Label {

	public MessageLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}
	
    public MessageLabel(CharSequence text,Color color) {
        this(text,  new LabelStyle(GameAssets.getInstance().font, color));
    }
}
