/*
 * Runs the car-selection physics scene. The constructor starts music, builds the track and HUD,
 * and sends input through the stage before a back/escape listener. show() must run before the
 * first render, because it creates the world, batch, camera, ground and first vehicle that every
 * frame uses. Each render refreshes the HUD from GameProgressStore, then steps physics and draws
 * the ground backdrop. It then applies any car change by rebuilding the vehicle, and draws the
 * track, chassis and wheels. The chosen car number (1 to 7) in GameProgressStore is the shared
 * state that picks the price text, the drawn wheels and the wrap-around.
 */
package com.obdeto.moneyfalloverthehill.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.physics.CarSelectMenu;
import com.obdeto.moneyfalloverthehill.physics.TrackBuilder;
import com.obdeto.moneyfalloverthehill.physics.Vehicle;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class GameScreen extends AbstractScreen {
	private World						physicsWorld;
	private Box2DDebugRenderer			debugRenderer;
	private SpriteBatch					batch;
	private OrthographicCamera			camera;
	private Body						groundBody;
	private Vehicle						vehicle;
	private Skin						skin;
	/**
	 * The step ignores render's delta, so simulated time advances 1/60 s for every rendered frame.
	 */
	private float						timeStep			= 1.0f / 60.0f;
	private int							velocityIterations	= 8;
	private int							positionIterations	= 3;
	private float						positionXRatio		= AppSettings.getWorldPositionXRatio();
	private float						positionYRatio		= AppSettings.getWorldPositionYRatio();
	/**
	 * Size and spawn point scale with the world ratios; with both ratios at 1 the vehicle is 4 by
	 * 2 and spawns at (-3, 6.5).
	 */
	private float						vehicleWidth		= 4 * positionXRatio;
	private float						vehicleHeight		= vehicleWidth / 2;
	private float						startX				= -3 * positionXRatio;
	private float						startY				= 6.5f * positionYRatio;
	private Stage						stage				= new Stage();
	/**
	 * Set when a car change is applied and cleared in the same stepAndRender call, after the
	 * vehicle is rebuilt.
	 */
	private boolean						needsReset			= false;
	private TrackBuilder				track;
	private CarSelectMenu				hud;
	


	public GameScreen(AbstractGame game, String name) {
		super(game, name);
		GameAssets.getInstance().playNextMusic();
		track = new TrackBuilder(1);	
		hud = new CarSelectMenu();
		// Stops the car music before switching to a new MenuScreen; returning false leaves the
		// event unhandled for other processors.
		InputAdapter backListener = new InputAdapter() {

			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
					GameAssets.getInstance().carMusic.stop();
					getGame().setScreen(new MenuScreen(getGame(), ""));
				}

				return false;
			}

		};

		// The stage comes first so HUD buttons receive input before the back listener.
		InputMultiplexer im = new InputMultiplexer(stage, backListener);
		Gdx.input.setInputProcessor(im);
		// Without catching the back key, Android would close the app instead of delivering BACK to
		// the listener.
		Gdx.input.setCatchBackKey(true);
	
	}

	/**
	 * Physics is stepped before anything is drawn, so sprites show this frame's body positions.
	 * The stage is drawn last so the HUD overlays the scene.
	 */
	private void stepAndRender() {
		physicsWorld.step(timeStep, velocityIterations, positionIterations);
		// Only the camera's y follows the track's ground body, offset 6.5 * positionYRatio above
		// it; x stays where it was.
		camera.position.set(camera.position.x, (6.5f * positionYRatio + track.getGroundBody().getPosition().y), 0);
		camera.update();

		batch.setProjectionMatrix(camera.combined);

		// start rendering to the screen
		batch.begin();

		// render the ground
		Sprite groundSprite = (Sprite) groundBody.getUserData();

		// keep the sprite centered on the camera
		groundSprite.setPosition(camera.position.x - groundSprite.getWidth() / 2, camera.position.y - groundSprite.getHeight() / 2);
		groundSprite.setRotation(groundBody.getAngle() * MathUtils.radiansToDegrees);
		groundSprite.draw(batch);
		batch.end();

		// Direction -1 steps down with wrap from 1 to 7; 1 and any other value step up with wrap
		// from 7 to 1. Car 7 with direction 1 becomes car 1.
		if (hud.isCarChosen())
		{
			switch(hud.getSelectedDirection())
			{
			case -1: 
				if (GameProgressStore.getInstance().getChosenCar() == 1)
					GameProgressStore.getInstance().setChosenCar(7);
				else GameProgressStore.getInstance().setChosenCar(GameProgressStore.getInstance().getChosenCar() - 1);
				break;
			case 1:
				if (GameProgressStore.getInstance().getChosenCar() == 7)
					GameProgressStore.getInstance().setChosenCar(1);
				else GameProgressStore.getInstance().setChosenCar(GameProgressStore.getInstance().getChosenCar() + 1);
				break;
			default:
				if (GameProgressStore.getInstance().getChosenCar() == 7)
					GameProgressStore.getInstance().setChosenCar(1);
				else GameProgressStore.getInstance().setChosenCar(GameProgressStore.getInstance().getChosenCar() + 1);
				break;
			}
			
			needsReset = true;
			hud.setCarChosen(false);
		}

		if (needsReset) {
			resetVehicle();
			needsReset = false;
		}

		
		batch.begin();
		// render the ground
		drawBodyBottomAligned(track.getGroundBody());

		// render the vehicle
		drawBody(vehicle.getChassis());
		drawBody(vehicle.getRearWheel());
		drawBody(vehicle.getFrontWheel());

		// Cars 1 and 2 draw only the rear and front wheels. Cars 3, 4 and 6 add the mid wheel, and
		// cars 5 and 7 add both the mid and last wheels.
		switch (GameProgressStore.getInstance().getChosenCar()) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			drawBody(vehicle.getMidWheel());
			break;
		case 4:
			drawBody(vehicle.getMidWheel());
			break;
		case 5:
			drawBody(vehicle.getMidWheel());
			drawBody(vehicle.getLastWheel());
			break;
		case 6:
			drawBody(vehicle.getMidWheel());
			break;
		case 7:
			drawBody(vehicle.getMidWheel());
			drawBody(vehicle.getLastWheel());
			break;
		}
		batch.end();
		stage.act();
		stage.draw();
	}

	
	@Override
	public void render(float delta) {
		super.render(delta);
		// clear screen
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// HUD buttons, price text and panels are refreshed every frame before the physics step and
		// drawing.
		hud.showButtons();
		

		updateMoneyLabel();
		updateStatus();

		stepAndRender();

	}

	@Override
	public void resize(int width, int height) {
		// 60 pixels per meter; a 1280x720 screen gives a 21.33x12 viewport.
		camera.viewportWidth = (width / 60f);// pixels in a meter
		camera.viewportHeight = (height / 60f);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		// Earth-like gravity pointing down; the second argument lets resting bodies sleep.
		this.physicsWorld = new World(new Vector2(0, -9.81f), true);
		debugRenderer = new Box2DDebugRenderer();
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		batch.setProjectionMatrix(camera.combined);

		// create the ground
		createGround();
		track.addFirstSegment(physicsWorld);

		vehicle = new Vehicle(physicsWorld, startX, startY, vehicleWidth, vehicleHeight);
		vehicle.mainJoint.enableMotor(true);
		// The joint turns at -0.05 times the vehicle's motorSpeed here and on each reset, so a
		// rebuilt car is driven as the first one.
		vehicle.mainJoint.setMotorSpeed(-vehicle.motorSpeed * 0.05f);
		skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
		// The HUD needs the stage and the skin, so it can only be set up once both exist.
		hud.init(this, stage, skin);
	}

	/**
	 * Builds a static U-shaped chain: a floor from x = -7 to 7 (times positionXRatio) at y = 0,
	 * with walls rising to 20 * positionYRatio. The body carries a screen-sized backdrop sprite as
	 * user data. Its size uses the same 60 pixels per meter as resize, so a 1280x720 screen gives
	 * a 21.33 x 12 sprite with its origin at (10.67, 6).
	 */
	public void createGround() {
		BodyDef def = new BodyDef();
		FixtureDef fixtureDef = new FixtureDef();
		
		def.type = BodyType.StaticBody;
		def.position.set(0, 0);
		ChainShape chain = new ChainShape();
		Vector2[] worldVector = { new Vector2(-7 * positionXRatio, 20 * positionYRatio), new Vector2(-7 * positionXRatio, 0), new Vector2(7 * positionXRatio, 0),
				new Vector2(7 * positionXRatio, 20 * positionYRatio) };
		chain.createChain(worldVector);
		fixtureDef.shape = chain;
		fixtureDef.friction = 0.5f;
		fixtureDef.restitution = 0.0f;

		Sprite sprite = new Sprite(GameAssets.getInstance().shopBackground);
		sprite.setOrigin(Gdx.graphics.getWidth() / 120f, Gdx.graphics.getHeight() / 120f);
		sprite.setSize(Gdx.graphics.getWidth() / 60f, Gdx.graphics.getHeight() / 60f);

		groundBody = physicsWorld.createBody(def);
		groundBody.createFixture(fixtureDef);
		groundBody.setUserData(sprite);

		// Box2D copies the shape into the fixture, so the chain can be released once createFixture
		// has run.
		chain.dispose();
	}

	@Override
	public void hide() {
		// The screen disposes itself on hide, so a hidden instance cannot be shown again; back
		// navigation builds a new screen.
		dispose();
	}

	@Override
	public void dispose() {
		super.dispose();
		physicsWorld.dispose();
		debugRenderer.dispose();
		batch.dispose();
		skin.dispose();
		stage.dispose();
	}

	/**
	 * Centers the body's sprite on the body position and converts Box2D's radians to degrees for
	 * the sprite.
	 */
	public void drawBody(Body body) {
		Sprite sprite = (Sprite) body.getUserData();
		sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2, body.getPosition().y - sprite.getHeight() / 2);
		sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		sprite.draw(batch);
	}

	public void drawBodyBottomAligned(Body body) {
		Sprite sprite = (Sprite) body.getUserData();
		// the sprite's bottom edge, not its center, is placed at
		// body.position
		sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2, body.getPosition().y);
		sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		sprite.draw(batch);
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	@Override
	public Stage getStage() {
		return stage;
	}

	/**
	 * Destroys every vehicle body (the mid and last wheels only when they exist), then spawns a
	 * new vehicle at the start point. The new vehicle gets the same motor settings as in show, so
	 * a car change also restarts the car.
	 */
	public void resetVehicle() {
		physicsWorld.destroyBody(vehicle.getChassis());
		physicsWorld.destroyBody(vehicle.getRearWheel());
		physicsWorld.destroyBody(vehicle.getFrontWheel());
		if(vehicle.getMidWheel() != null)
			physicsWorld.destroyBody(vehicle.getMidWheel());
		if(vehicle.getLastWheel() != null)
			physicsWorld.destroyBody(vehicle.getLastWheel());

		vehicle = new Vehicle(physicsWorld, startX, startY, vehicleWidth, vehicleHeight);
		vehicle.mainJoint.enableMotor(true);
		vehicle.mainJoint.setMotorSpeed(-vehicle.motorSpeed * 0.05f);
	}

	public void updateStatus() {
		// Car 7 is marked not owned on every call, before the check. An owned chosen car (value 1)
		// hides the panels; any other value shows them.
		GameProgressStore.getInstance().setCarOwned(7, 0);
		if (GameProgressStore.getInstance().getCarOwned(GameProgressStore.getInstance().getChosenCar()) == 1)
			hud.hidePanels();
		else
			hud.showPanels();
	}
	
	/**
	 * Car 1 has no case, so the text from the previous car stays; going from car 2 back to car 1
	 * still shows "5000 $".
	 */
	public void updateMoneyLabel()
	{
		switch(GameProgressStore.getInstance().getChosenCar())
		{
		case 1: break;
		case 2: 
			hud.setStatusText("5000 $");
			break;
		case 3: 
			hud.setStatusText("15000 $");
			break;
		case 4: 
			hud.setStatusText("50000 $");
			break;
		case 5: 
			hud.setStatusText("100000 $");
			break;
		case 6: 
			hud.setStatusText("150000 $");
			break;
		case 7: 
			hud.setStatusText("200000 $");
			break;
		}
	}

}
