// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class UtilsAssets {

	public enum Filter {
		Linear_Linear(TextureFilter.Linear, TextureFilter.Linear);

		private final TextureFilter minFilter;
		private final TextureFilter magFilter;

		Filter(TextureFilter minFilter, TextureFilter magFilter) {
			this.minFilter = minFilter;
			this.magFilter = magFilter;
		}
	}

	public static Texture loadTexture(String path, Filter filter) {
		Texture texture = new Texture(Gdx.files.internal(path));
		texture.setFilter(filter.minFilter, filter.magFilter);
		return texture;
	}
}
