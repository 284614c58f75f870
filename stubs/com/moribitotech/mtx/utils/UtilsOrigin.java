// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class UtilsOrigin {

	public enum Origin {
		CENTER(Align.center);

		private final int alignment;

		Origin(int alignment) {
			this.alignment = alignment;
		}
	}

	public static void setActorOrigin(Actor actor, Origin origin) {
		actor.setOrigin(origin.alignment);
	}
}
