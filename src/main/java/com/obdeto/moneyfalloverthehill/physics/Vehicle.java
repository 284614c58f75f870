/*
 * Builds a Box2D car for the car type chosen in GameProgressStore: a dynamic chassis carrying
 * three fixtures, and two to four circular wheel bodies attached by wheel joints. The first switch
 * sets the shapes, sprites and wheel bodies for each type, the shared code in between gives the
 * chassis its fixtures and frees the shapes, and a second switch on the same type places the joint
 * anchors using the last wheel radius. Each body keeps its Sprite as user data for drawing.
 * Callers reach the bodies through getters and the joints and motor speed through public fields.
 */
package com.obdeto.moneyfalloverthehill.physics;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class Vehicle extends InputAdapter {

	private Body chassis, rearWheel, frontWheel, midWheel, lastWheel;
	private Sprite bodySprite, wheelSprite, extraWheelSprite;
	
	/**
	 * mainJoint always holds the rear wheel's joint; secondJoint is reassigned at each later
	 * joint, so it ends as the last joint made for the car.
	 */
	public WheelJoint mainJoint, secondJoint;
	
	/**
	 * Nothing in this class uses it, so callers read it to drive the joint motors.
	 */
	public float motorSpeed = 50 * AppSettings.getWorldPositionXRatio();
	/**
	 * Read once when the object is built, so changing the chosen car later has no effect on an
	 * existing Vehicle.
	 */
	private int carType = GameProgressStore.getInstance().getChosenCar();
	
	/**
	 * pX, pY is the start point of every body; pWidth and pHeight size the chassis polygon, and
	 * all wheel radii are fractions of pHeight.
	 */
	public Vehicle( World pWorld, float pX, float pY, float pWidth, float pHeight) {
		
		BodyDef bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		// One BodyDef serves the chassis and all wheels, so each wheel starts at the chassis
		// centre and the joint anchors then set where it sits.
		bd.position.set(pX, pY);
	
		FixtureDef chassisFixtureDef = new FixtureDef();
		FixtureDef wheelFixtureDef = new FixtureDef();
		
			
		// The chassis density is reused below as the suspension frequency and as a factor in motor
		// torque.
		chassisFixtureDef.density = 2.2f;
		chassisFixtureDef.restitution = 0.3f;
		chassisFixtureDef.friction = 0.4f;
		
		wheelFixtureDef.density = 5;
		wheelFixtureDef.restitution = 0.4f;
		wheelFixtureDef.friction = 1f;
		
		PolygonShape poly = new PolygonShape();
		CircleShape circle = new CircleShape();
		PolygonShape detail = new PolygonShape();
		
		// Radius of the last wheel shape set, used for the joint anchors after the shapes are disposed
		float radius;
		
		switch(carType){
		
			case 1:
				
				// A box spanning the full width from the bottom edge up to -pHeight/6, i.e. the
				// lower third of the chassis height.
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/6, -pWidth/2, -pHeight/6 });
				// A thin vertical plate at the left edge: setAsBox takes half sizes, so it is
				// pWidth/100 wide and 2·pHeight/3 tall.
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car1Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car1Wheel);
				// The sprite is twice the circle radius square, so the drawn wheel matches the
				// physics circle; all wheels of this car share one Sprite.
				wheelSprite.setOrigin(pHeight/3.5f, pHeight/3.5f);
				wheelSprite.setSize(pHeight/3.5f * 2, pHeight/3.5f * 2);
				radius = pHeight/3.5f;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				// The fixture def holds the circle, so each createFixture gives the wheel the
				// radius set at that moment.
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				
				break;
				
			case 2:
				
				// This layout extends the chassis 0.5 units further left and raises its top to
				// -pHeight/20.
				poly.set(new float[] { -pWidth/2 - 0.5f, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/20, -pWidth/2 - 0.5f, -pHeight/20 });
				detail.setAsBox(pWidth/200, pHeight/2.6f, new Vector2(-pWidth/2 - 0.5f,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car7Body);
				// The origin moves 0.5 to match the polygon's extra length on the left.
				bodySprite.setOrigin(pWidth/2 + 0.5f, pHeight/2);
				bodySprite.setSize(pWidth * 1.3f, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car7WheelTexture);
				wheelSprite.setOrigin(pHeight/4f, pHeight/4f);
				wheelSprite.setSize(pHeight/4f * 2, pHeight/4f * 2);
				radius = pHeight/4f;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				
				break;
			case 3:
				
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/4, -pWidth/2, -pHeight/4 });
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car2Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth * 1.2f, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car2Wheel);
				wheelSprite.setOrigin(pHeight/4, pHeight/4);
				wheelSprite.setSize(pHeight/4 * 2, pHeight/4 * 2);
				radius = pHeight/4;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				// Types 3, 4 and 6 add a middle wheel with the same radius and sprite.
				midWheel = pWorld.createBody(bd);
				midWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				midWheel.setUserData(wheelSprite);
				
				break;
				
			case 4:
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/6, -pWidth/2, -pHeight/6 });
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car3Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car3Wheel);
				wheelSprite.setOrigin(pHeight/3.8f, pHeight/3.8f);
				wheelSprite.setSize(pHeight/3.8f * 2, pHeight/3.8f * 2);
				radius = pHeight/3.8f;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				midWheel = pWorld.createBody(bd);
				midWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				midWheel.setUserData(wheelSprite);
				
				break;
				
			case 5:
				
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/6, -pWidth/2, -pHeight/6 });
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car4Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth * 1.2f, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car4Wheel);
				wheelSprite.setOrigin(pHeight/5.5f, pHeight/5.5f);
				wheelSprite.setSize(pHeight/5.5f * 2, pHeight/5.5f * 2);
				radius = pHeight/5.5f;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				// Front Wheel
				extraWheelSprite = new Sprite(GameAssets.getInstance().car4Wheel);
				// A separate Sprite is needed because this car's front wheel is larger than the
				// others.
				extraWheelSprite.setOrigin(pHeight/3.5f, pHeight/3.5f);
				extraWheelSprite.setSize(pHeight/3.5f * 2, pHeight/3.5f * 2);
				// The circle is changed before the front fixture, so the front wheel alone gets
				// the larger 3.5-based radius, matching extraWheelSprite.
				radius = pHeight/3.5f;
				circle.setRadius(radius);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				// Restoring the smaller radius covers the remaining wheels, and it is also the
				// radius the joint anchors use below.
				radius = pHeight/5.5f;
				circle.setRadius(radius);
				
				midWheel = pWorld.createBody(bd);
				midWheel.createFixture(wheelFixtureDef);
				
				lastWheel = pWorld.createBody(bd);
				lastWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(extraWheelSprite);
				rearWheel.setUserData(wheelSprite);
				midWheel.setUserData(wheelSprite);
				lastWheel.setUserData(wheelSprite);
				
				break;
				
			case 6:
				
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/6, -pWidth/2, -pHeight/6 });
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car5Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth * 1.2f, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car5Wheel);
				wheelSprite.setOrigin(pHeight/4.5f, pHeight/4.5f);
				wheelSprite.setSize(pHeight/4.5f * 2, pHeight/4.5f * 2);
				radius = pHeight/4.5f;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				midWheel = pWorld.createBody(bd);
				midWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				midWheel.setUserData(wheelSprite);
				
				break;
				
			case 7:
				
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/6, -pWidth/2, -pHeight/6 });
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car6Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth * 1.2f, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car6WheelTexture);
				// The smallest wheels of all types: radius pHeight/6.
				wheelSprite.setOrigin(pHeight/6, pHeight/6);
				wheelSprite.setSize(pHeight/6 * 2, pHeight/6 * 2);
				radius = pHeight/6;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				midWheel = pWorld.createBody(bd);
				midWheel.createFixture(wheelFixtureDef);
				
				lastWheel = pWorld.createBody(bd);
				lastWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				midWheel.setUserData(wheelSprite);
				lastWheel.setUserData(wheelSprite);
				break;
				
			// The default layout is car 1's, thin detail box included, which is attached to the
			// chassis below.
			default:
				
				poly.set(new float[] { -pWidth/2, -pHeight/2, pWidth/2, -pHeight/2, pWidth/2, -pHeight/6, -pWidth/2, -pHeight/6 });
				detail.setAsBox(pWidth/200, pHeight/3, new Vector2(-pWidth/2,-pHeight/50), 0);
				
				// Body
				bodySprite = new Sprite(GameAssets.getInstance().car1Body);
				bodySprite.setOrigin(pWidth/2, pHeight/2);
				bodySprite.setSize(pWidth, pHeight);
				
				// Wheel
				wheelSprite = new Sprite(GameAssets.getInstance().car1Wheel);
				wheelSprite.setOrigin(pHeight/3.5f, pHeight/3.5f);
				wheelSprite.setSize(pHeight/3.5f * 2, pHeight/3.5f * 2);
				radius = pHeight/3.5f;
				circle.setRadius(radius);
				wheelFixtureDef.shape = circle;
				rearWheel = pWorld.createBody(bd);
				rearWheel.createFixture(wheelFixtureDef);
				
				frontWheel = pWorld.createBody(bd);
				frontWheel.createFixture(wheelFixtureDef);
				
				// Set User Data
				frontWheel.setUserData(wheelSprite);
				rearWheel.setUserData(wheelSprite);
				
				break;
		}
		
		// Body
		chassisFixtureDef.shape = poly;
		// The chassis is made last from the same BodyDef; its first fixture is the main polygon.
		chassis = pWorld.createBody(bd);
		chassis.createFixture(chassisFixtureDef);
		chassis.setUserData(bodySprite);
		
		// Fixtures share the chassis def's density, friction and restitution.
		chassisFixtureDef.shape = detail;
		chassis.createFixture(chassisFixtureDef);
		
		// The same shape is reshaped after its first fixture was made: a box pWidth/3 by
		// 2·pHeight/3 centred at (pWidth/3, pHeight/6), over the right part of the chassis.
		detail.setAsBox(pWidth/6, pHeight/3, new Vector2(pWidth/3,pHeight/6), 0);
		chassisFixtureDef.shape = detail;
		chassis.createFixture(chassisFixtureDef);
		// All shapes are disposed only after every fixture that uses them exists.
		detail.dispose();
		
		poly.dispose();
		circle.dispose();
		
		// One def is reused for every joint; fields set for the rear wheel carry over, and only
		// bodyB and the anchor change per wheel.
		WheelJointDef wheelJoint = new WheelJointDef();
		
		switch(carType){
			case 1:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				// Anchors are in chassis-local space. With pWidth 4 and pHeight 2, radius is 2/3.5
				// ≈ 0.571, so the rear anchor is (-1.9 + 0.571, -1.25) = (-1.329, -1.25), below
				// the chassis bottom at -1.
				wheelJoint.localAnchorA.set(((-pWidth/2) * 0.95f) + radius, -pHeight/2 * 1.25f);
				// Density 2.2 becomes a 2.2 Hz suspension spring.
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				// The suspension axis is the chassis local Y, so wheels slide up and down relative
				// to the car.
				wheelJoint.localAxisA.set(Vector2.Y);
				// 150 × 2.2 gives a maximum motor torque of 330.
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				// Mirroring the rear x puts the front wheel at the same distance ahead of centre,
				// e.g. 1.329.
				wheelJoint.localAnchorA.x *= -1;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
				
			case 2:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 0.9f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = 2;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				// The front anchor is set outright at pWidth/2 - 0.3 rather than mirrored, since
				// this chassis extends further on the left.
				wheelJoint.localAnchorA.set((pWidth/2 - 0.3f) , -pHeight/2 * 1.25f);
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
				
			case 3:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 0.95f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				wheelJoint.localAnchorA.x *= -1;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = midWheel;
				// Scaling the front x by -0.2 puts the middle wheel just behind centre, e.g. 1.329
				// becomes -0.266.
				wheelJoint.localAnchorA.x *= -0.2f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
					
			case 4:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 1f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				wheelJoint.localAnchorA.x *= -1;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = midWheel;
				wheelJoint.localAnchorA.x *= -0.1f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
					
			case 5:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 1f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				wheelJoint.localAnchorA.x *= -1;
				// Only the front wheel gets a slightly higher anchor: -1.25 becomes -1.1875 for
				// pHeight 2, and the ×1 steps below keep that value.
				wheelJoint.localAnchorA.y *= 0.95f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = midWheel;
				// The middle wheel mirrors to half the rear distance: with pWidth 4, radius 2/5.5
				// ≈ 0.364, rear x is -1.636, front 1.636, middle -0.818.
				wheelJoint.localAnchorA.x *= -0.5f;
				wheelJoint.localAnchorA.y *= 1f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = lastWheel;
				// Multiplying by -0 gives x = 0, so the fourth wheel sits at the chassis centre.
				wheelJoint.localAnchorA.x *= -0f;
				wheelJoint.localAnchorA.y *= 1f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
					
			case 6:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 1.05f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				wheelJoint.localAnchorA.x *= -1;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = midWheel;
				wheelJoint.localAnchorA.x *= -0.2f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
			
			case 7:
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 1f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				wheelJoint.localAnchorA.x *= -1;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = midWheel;
				wheelJoint.localAnchorA.x *= -0.3f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				
				wheelJoint.bodyB = lastWheel;
				// With pWidth 4 and radius 2/6 ≈ 0.333, rear is -1.667, front 1.667, middle -0.5,
				// and -1.75 × -0.5 puts this wheel at 0.875, ahead of centre.
				wheelJoint.localAnchorA.x *= -1.75f;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint); 
				break;
			
			default:
				
				wheelJoint.bodyA = chassis;
				wheelJoint.bodyB = rearWheel;
				wheelJoint.localAnchorA.set(((-pWidth/2) * 0.95f) + radius, -pHeight/2 * 1.25f);
				wheelJoint.frequencyHz = chassisFixtureDef.density;
				wheelJoint.localAxisA.set(Vector2.Y);
				wheelJoint.maxMotorTorque = 150 * chassisFixtureDef.density;
				mainJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
					
				wheelJoint.bodyB = frontWheel;
				wheelJoint.localAnchorA.x *= -1;
				secondJoint = (WheelJoint) pWorld.createJoint(wheelJoint);
				break;
		}
	}

	public Body getChassis() {
		return chassis;
	}
	
	public Body getRearWheel() {
		return rearWheel;
	}
	
	public Body getFrontWheel() {
		return frontWheel;
	}
	
	/**
	 * Stays null for types 1, 2 and any type that falls to the default layout, since those build
	 * only two wheels.
	 */
	public Body getMidWheel() {
		return midWheel;
	}
	
	/**
	 * Assigned only for types 5 and 7; null for every other car.
	 */
	public Body getLastWheel() {
		return lastWheel;
	}

}
