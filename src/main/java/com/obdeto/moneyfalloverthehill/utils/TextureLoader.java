/*
 * Loads a texture from an internal asset path, optionally setting both minification and
 * magnification filtering to linear instead of libGDX's default nearest filtering.
 */
package com.obdeto.moneyfalloverthehill.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class TextureLoader {

	public static Texture loadTexture(String file, boolean isFilter) {
		Texture t = new Texture(Gdx.files.internal(file));
		if (isFilter)
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return t;
	}
}
