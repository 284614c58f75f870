// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.scene2d.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class EffectCreator {

	/**
	 * After the delay, moves the actor to (x, y) over the duration; with removeAfter it then leaves
	 * the group.
	 */
	public static void create_MT(final Actor actor, float duration, float delay, float x, float y,
			final Group group, boolean removeAfter) {
		SequenceAction sequence = Actions.sequence(Actions.delay(delay), Actions.moveTo(x, y, duration));
		if (removeAfter) {
			sequence.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					group.removeActor(actor);
				}
			}));
		}
		actor.addAction(sequence);
	}
}
