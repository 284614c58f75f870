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
		// Clearing first stops pulses from stacking. The pulse grows to 120% and then back over
		// 0.2 s, with no removal.
		ActorAnimations.pulseAndRemove(actor, 1.2f, 1.2f, 0.1f, null, false);
	}


	/**
	 * The actor scales to (toX,toY), then back to 1, then optionally removes itself from the
	 * group. A null actor does nothing.
	 */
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
                                boolean rv = true;

                                if(isRemove){
									removeFromGroup(group, actor);
                                    // Returning false keeps the action running, but the actor's
                                    // actions were already cleared during removal.
                                    rv = false;
                                }
								
								return rv;
							}
						}
				
						));
	}

    private static void removeFromGroup(Group group, Actor actor){

        if(group==null)
			return;

        if(actor==null)
			return;

        actor.clearActions();
        group.removeActor(actor);
    }
		
	
	
	
	public static void slideIn(final Stage stage, final Actor lblTurn, final Actor lblStatus, final float duration) {

		lblTurn.setPosition(stage.getWidth() + lblTurn.getWidth(), lblTurn.getHeight() / 2);

		lblStatus.setPosition(-lblStatus.getWidth(), lblStatus.getHeight() / 2);

		// both actors move along the first actor's row
		float halfX = stage.getWidth() - lblTurn.getWidth() - lblTurn.getWidth() / 2;
		EffectCreator.create_MT(lblTurn, duration, 0, halfX, lblTurn.getY(), null, false);

		// lblStatus ends directly left of lblTurn's final x, on the same row.
		float halfY = halfX - lblStatus.getWidth();
		EffectCreator.create_MT(lblStatus, duration, 0, halfY, lblTurn.getY(), null, false);
	}

}
