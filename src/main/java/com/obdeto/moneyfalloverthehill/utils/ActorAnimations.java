/*
 * Static helpers that queue scene2d actions on actors. One is a swing-eased scale pulse that can
 * remove the actor from a group when it ends; the other slides two actors in from opposite sides
 * using EffectCreator move effects.
 */
package com.obdeto.moneyfalloverthehill.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.scene2d.effects.EffectCreator;

public class ActorAnimations {

	public static void pulse(Actor actor) {
		actor.clearActions();
		// Clears earlier actions so pulses don't stack, then scales to 1.2 and back to 1, taking
		// 0.1 s for each step, without removal.
		ActorAnimations.pulseAndRemove(actor, 1.2f, 1.2f, 0.1f, null, false);
	}


	public static void pulseAndRemove(final Actor actor, float toX, float toY,
											float duration, final Group group, final boolean isRemove) {
		if(actor==null)
			return;

		actor.addAction(
				Actions.sequence(
						Actions.scaleTo(toX, toY, duration, Interpolation.swing),
						Actions.scaleTo(1f, 1f, duration), 
						new Action() {
							@Override
							public boolean act(float delta) {
                                // Returning true ends this step when nothing is removed; when
                                // removing, the actor's actions are cleared and it leaves the
                                // group, so the sequence is dropped.
                                boolean rv = true;

                                if(isRemove){
									removeFromGroup(group, actor);
                                    rv = false;
                                }
								
								return rv;
							}
						}
				
						));
	}

    private static void removeFromGroup(Group group, Actor actor){

        // A null group makes removal a no-op, so isRemove with no group only pulses.
        if(group==null)
			return;

        if(actor==null)
			return;

        actor.clearActions();
        group.removeActor(actor);
    }
		
	
	
	
	public static void slideIn(final Stage stage, final Actor fromRight, final Actor fromLeft, final float duration) {

		// fromRight starts one width past the stage's right edge and fromLeft fully off the left
		// edge, each at a y of half its own height.
		fromRight.setPosition(stage.getWidth() + fromRight.getWidth(), fromRight.getHeight() / 2);

		fromLeft.setPosition(-fromLeft.getWidth(), fromLeft.getHeight() / 2);

		// both actors move along fromRight's row
		float fromRightX = stage.getWidth() - fromRight.getWidth() - fromRight.getWidth() / 2;
		// Example: a stage width of 800 and a fromRight width of 100 give 800 - 100 - 50 = 650,
		// and a fromLeft width of 80 then gives 570.
		EffectCreator.create_MT(fromRight, duration, 0, fromRightX, fromRight.getY(), null, false);

		// fromLeft ends directly left of fromRight's final x, on the same row.
		float fromLeftX = fromRightX - fromLeft.getWidth();
		EffectCreator.create_MT(fromLeft, duration, 0, fromLeftX, fromRight.getY(), null, false);
	}

}
