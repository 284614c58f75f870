/*
 * Creates twelve dynamic Box2D boxes at one starting point and records when each first touches a
 * static body. listenForLanding installs the tracking by replacing the world's contact listener.
 * From then on, each box's first contact with a static body marks it once. When all twelve are
 * marked, the PlayScreen switches to GAME_OVER a single time, and getRemainingCount reports how
 * many boxes have not landed yet.
 */
package com.obdeto.moneyfalloverthehill.physics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen;

public class MoneyPhysicsTracker {
    /**
     * Latches so GAME_OVER is set only once, even though preSolve keeps running for boxes resting
     * on the ground.
     */
    private boolean gameOverTriggered = false;
    private Sprite sprite;
    private Body[] bodies = new Body[12];
    /**
     * landed[i] turns true when bodies[i] first touches a static body and is never cleared, so a
     * box that bounces off still counts.
     */
    private boolean[] landed = new boolean[12];

    private int landedCount = 0;

    public MoneyPhysicsTracker(World world, float x, float y, float scale, float offsetX) {

        BodyDef bdef = new BodyDef();
        bdef.type = BodyDef.BodyType.DynamicBody;
        bdef.position.set(x, y);
        PolygonShape shape = new PolygonShape();

        // A half-extent of scale/32 gives a box side of scale/16, matching the sprite size; for
        // example, scale 32 gives a 2 by 2 box with the sprite origin at its centre (1, 1).
        shape.setAsBox(scale / 32f, scale / 32f, new Vector2(0, 0), 0);
        FixtureDef fdef = new FixtureDef();
        fdef.density = 1.2f;
        fdef.restitution = 0.3f;
        fdef.friction = 0.0f;
        fdef.shape = shape;
        // One sprite is shared as user data by all twelve bodies.
        sprite = new Sprite(new Texture("data/money.png"));
        sprite.setOrigin(scale / 32f, scale / 32f);
        sprite.setSize(scale / 16f, scale / 16f);

        for (int i = 0; i < bodies.length; i++) {
            landed[i] = false;
            // Every body comes from the same definition, so all twelve start at (x, y).
            bodies[i] = world.createBody(bdef);
            bodies[i].createFixture(fdef);

            bodies[i].setUserData(sprite);
        }
        // Box2D copies the shape into each fixture, so the shape can be released once every
        // fixture exists.
        shape.dispose();


    }

    public Body[] getBodies() {
        return bodies;
    }

    public boolean listenForLanding(World world, PlayScreen screen) {

        // A World holds a single contact listener, so this replaces any listener set before it.
        world.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
            }

            @Override
            public void endContact(Contact contact) {
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
                Body a = contact.getFixtureA().getBody();
                Body b = contact.getFixtureB().getBody();

                // Detectează contactul între bani și teren
                for (int i = 0; i < bodies.length; i++) {
                    // Only contact with a static body counts; boxes touching each other or other
                    // dynamic bodies are ignored.
                    if ((a == getBodies()[i] && b.getType() == BodyDef.BodyType.StaticBody) ||
                        (b == getBodies()[i] && a.getType() == BodyDef.BodyType.StaticBody)) {
                        if (!landed[i]) {
                            landed[i] = true;
                            landedCount++;
                        }
                    }
                }
                // Când toți au atins solul, declanșează game over
                if (landedCount == bodies.length && !gameOverTriggered) {
                    screen.setState(PlayScreen.StateGame.GAME_OVER);
                    gameOverTriggered = true;
                }
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        });
        return true;
    }

    public int getRemainingCount() {
        // For example, with 5 boxes landed this returns 12 - 5 = 7.
        return bodies.length - landedCount;
    }




}
