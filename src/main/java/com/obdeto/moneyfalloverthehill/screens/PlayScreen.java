/*
 * Runs one level of the driving game: show builds the Box2D world, a start wall carrying the level
 * background, the first track segment, the vehicle, the money tracker and the HUD, and render then
 * dispatches on the StateGame value to a step method. Every step path ends in stepFrame, which
 * adds track segments ahead of the vehicle, steps physics, moves the camera and draws background,
 * parallax backdrops, track, money, vehicle and the two stages. The flags frozen, levelEndSaved
 * and gameOverShown are shared across frames so that one-time effects do not repeat. Dialogs
 * receive this screen and can change the state through the public setState. show must run before
 * render, because it creates the world and sets segmentCount.
 */
package com.obdeto.moneyfalloverthehill.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.LevelLayout;
import com.obdeto.moneyfalloverthehill.MainGame;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.dialogs.LevelCompleteDialog;
import com.obdeto.moneyfalloverthehill.dialogs.PauseDialog;
import com.obdeto.moneyfalloverthehill.dialogs.PauseMenu;
import com.obdeto.moneyfalloverthehill.physics.MoneyPhysicsTracker;
import com.obdeto.moneyfalloverthehill.physics.PlayHud;
import com.obdeto.moneyfalloverthehill.physics.TrackBuilder;
import com.obdeto.moneyfalloverthehill.physics.Vehicle;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class PlayScreen extends AbstractScreen {

	private World             world;
	private Box2DDebugRenderer debugRenderer;
	private SpriteBatch       batch;
	/**
	 * Parallax layers drawn by hudStage; stepFrame repositions them every frame from the vehicle's
	 * x.
	 */
	private Image			  backdropA, backdropB, backdropC, backdropD;
	private OrthographicCamera camera;
	private Body               backgroundBody;
	private PlayHud 		   hud;
	
	
	/**
	 * Fixed physics step of 1/60 s, used whatever the render delta is.
	 */
	private float timeStep           = 1f / 60f;
    private int velocityIterations = 8;
    private int positionIterations = 3;
    
    private Stage hudStage = new Stage();
    
    private Vehicle vehicle;
    private MoneyPhysicsTracker moneyTracker;

    private Skin skin;
    
    /**
     * All sizes and positions below are multiples of these two unit ratios.
     */
    private float worldUnitX = AppSettings.getWorldPositionXRatio();
    
    private float worldUnitY = AppSettings.getWorldPositionYRatio();
    
    private float vehicleWidth    = worldUnitX * 4;
    
    /**
     * The vehicle is 4 x-units wide and half as tall.
     */
    private float vehicleHeight   = vehicleWidth / 2;
    
    private float spawnX          = worldUnitX * 3;
    
    private float spawnY          = worldUnitY * 4.5f;

    private TrackBuilder track;
    
    private float segmentLength   = worldUnitX * 24;
   
    /**
     * Starting one segment behind zero makes the spawn loop in stepFrame fire at once: with the
     * vehicle at 3 units, it adds a segment at the -24 threshold and another at 0, and stops once
     * nextSegmentX reaches 24 units.
     */
    private float nextSegmentX    = -segmentLength;
    
    /**
     * Set in show from the level number (10, 13, 17 or 20) and used as the limit for track growth,
     * level length and bonus size.
     */
    private int segmentCount;
    private Stage inputStage      = new Stage();
    
    //data for state and score
    private boolean frozen        = false;
    /**
     * Ensures the level-end money bonus is added to storage once, although stepLevelEnd runs every
     * frame.
     */
    private boolean levelEndSaved = false;
    private boolean gameOverShown = false;
    /**
     * Counts level-end frames and drives the count-up of the displayed money in stepLevelEnd.
     */
    private int     segmentsPassed= 0;
    private int     levelNumber;
    private int     score;
    
    private PauseDialog gameOverDialog;
    private PauseMenu pauseMenu;
    private LevelCompleteDialog scoreBoard;
	
	/**
	 * Drives the dispatch in render.
	 */
	public enum StateGame {
		
		GAME_RESTART,
		
		GAME_RUNNING,
		
		GAME_PAUSED,
		
		GAME_LEVEL_END,
		
		GAME_OVER,
		
		WORLD_STATE_NEXT_LEVEL
		
	}
	
	private StateGame state;
	
	/**
	 * Starts the next music track, builds the track and HUD for this level, creates the three
	 * dialogs and installs the input chain before show runs.
	 */
	public PlayScreen(AbstractGame game, String filename, int levelIndex){

		super(game, filename);
		
		GameAssets.getInstance().playNextMusic();
		levelNumber = levelIndex;
		
		track     = new TrackBuilder(levelIndex);
		hud       = new PlayHud(levelIndex);
		
		// Notifies the host on every level whose number ends in 9 (9, 19, …).
		if((levelNumber % 10)    == 9 && MainGame.getHost() != null)
			MainGame.getHost().onMilestoneLevel();
		
		gameOverDialog  = new PauseDialog(this);
		pauseMenu       = new PauseMenu(this);
		scoreBoard      = new LevelCompleteDialog(this, levelIndex);
		
		setState(StateGame.GAME_RUNNING);

		//create a listener for the back keys
		InputAdapter keyHandler = new InputAdapter() {
			
			public boolean keyDown(int keyCode) {
				// Escape or the Android back key stops the car music and returns to level
				// selection.
				if(keyCode == Keys.ESCAPE || keyCode == Keys.BACK){
					
					GameAssets.getInstance().carMusic.stop();
					getGame().setScreen(new LevelSelectScreen(getGame(), ""));
					
				}
				
				return false;
			}
		};

		// inputStage comes first, so HUD buttons and dialogs get events before the key handler.
		InputMultiplexer inputMultiplexer = new InputMultiplexer(inputStage, keyHandler);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// Without this, Android back would leave the app instead of reaching keyDown.
		Gdx.input.setCatchBackKey(true);
		
	}
	
	/**
	 * Draws and advances one frame; every state path calls it, so the scene stays visible while
	 * paused, at level end and on game over.
	 */
	private void stepFrame() {
        
		//create new track bodies on demand
		while ((vehicle.getChassis().getPosition().x - nextSegmentX) > 0 && track.getSegmentCount() < segmentCount) {
            
			track.addRandomSegment(world);
            nextSegmentX += segmentLength;
        
		}

		//check if level is ending
        if(track.getSegmentCount() == segmentCount - 1){

        	track.addLastSegment(world, (segmentCount - 1) * segmentLength);
        	
        	if(LevelLayout.selectedLevel < levelNumber)
        		LevelLayout.selectedLevel = levelNumber;
        
        }
        
        // The end line is the same x that getLevelLength returns; with 10 segments and 24-unit
        // segments it is 216 x-units.
        if(vehicle.getChassis().getPosition().x >= (segmentCount - 1) * segmentLength){
        	
        	setState(StateGame.GAME_LEVEL_END);
        
        }
        
        // A zero time step leaves every body where it is while drawing goes on.
        if(!frozen)
        	world.step(timeStep, velocityIterations, positionIterations);
        else
        	world.step(0, velocityIterations, positionIterations);
        
        
    	// The camera leads the vehicle by 3 x-units and sits 6.5 y-units above the ground body.
    	camera.position.set(vehicle.getChassis().getPosition().x + 3 * worldUnitX, track.getGroundBody().getPosition().y + 6.5f * worldUnitY, 0);
    	
        camera.update();

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        
        // backgroundBody is the static ground chain made in createGround, and its user data is the
        // full-screen level background. The sprite is centred on the camera, so it always fills
        // the view.
        Sprite sprite = (Sprite) backgroundBody.getUserData();
        sprite.setPosition(camera.position.x - sprite.getWidth() / 2, (camera.position.y - sprite.getHeight() / 2));
        // Box2D angles are in radians; Sprite expects degrees.
        sprite.setRotation(backgroundBody.getAngle() * MathUtils.radiansToDegrees);
        sprite.draw(batch);
        
        batch.end();

        // The backdrops scroll 10 units left per unit the vehicle moves, and are spaced 0, 1.2,
        // 2.5 and 3.8 times backdropA's width times the x-unit.
        backdropA.setPosition(-vehicle.getChassis().getPosition().x * 10                                        , track.getGroundBody().getPosition().y);
    	backdropB.setPosition(-vehicle.getChassis().getPosition().x * 10 + backdropA.getWidth() * 1.2f * worldUnitX,  track.getGroundBody().getPosition().y);
    	backdropC.setPosition(-vehicle.getChassis().getPosition().x * 10 + backdropA.getWidth() * 2.5f * worldUnitX,  track.getGroundBody().getPosition().y);
    	backdropD.setPosition(-vehicle.getChassis().getPosition().x * 10 + backdropA.getWidth() * 3.8f * worldUnitX,  track.getGroundBody().getPosition().y);
        
        // Drawn between the two batch passes, so the backdrops sit above the background and below
        // the track and vehicle.
        hudStage.act();
    	hudStage.draw();
        
        //objects
        batch.begin();
        
        drawGroundBody(track.getGroundBody());
        for(int i = 0; i < track.getSegments().size; i++){
        	
        	// Draws only segments whose x minus 30 lies within ten segment lengths ahead of the
        	// vehicle.
        	if(vehicle.getChassis().getPosition().x + segmentLength * 10 > track.getSegments().get(i).getPosition().x - 30)
        		drawGroundBody(track.getSegments().get(i));
        	
        }
        
        // Null entries in the money array are skipped.
        for(int i = 0; i < moneyTracker.getBodies().length; i++)
            if(moneyTracker.getBodies()[i] != null)
            	drawBody(moneyTracker.getBodies()[i]);
        
        //draw player
        drawBody(vehicle.getChassis());
        drawBody(vehicle.getRearWheel());
        drawBody(vehicle.getFrontWheel());
        
        //draw the extra wheels of the chosen car
        switch(GameProgressStore.getInstance().getChosenCar()){
        
        	case 3: drawBody(vehicle.getMidWheel());break;
        	case 4: drawBody(vehicle.getMidWheel());break;
        	case 5: drawBody(vehicle.getMidWheel()); drawBody(vehicle.getLastWheel());break;
        	case 6: drawBody(vehicle.getMidWheel());break;
        	case 7: drawBody(vehicle.getMidWheel()); drawBody(vehicle.getLastWheel());break;
        
        }
        
        batch.end();
        
        hud.updateHud(this);

    	// Drawn last, so the controls and dialogs appear on top of everything.
    	inputStage.act();
    	inputStage.draw();
        
    }
	
	/**
	 * Shows the pause menu each frame and keeps drawing; render has already set frozen.
	 */
	private void stepPaused(){
		
		pauseMenu.show();
        stepFrame();

	}
	
	/**
	 * Freezes physics and shows the game-over dialog only on the first such frame.
	 */
	private void stepGameOver(){
		
		frozen = true;
        stepFrame();
        
        if(!gameOverShown){
        	
        	gameOverDialog.show();
        	gameOverShown = true;
        
        }

	}
	
	/**
	 * Runs every frame while in GAME_LEVEL_END: saves scores, adds the bonus once and counts the
	 * displayed money up.
	 */
	private void stepLevelEnd(){
		
		//save best score if relevant
		int carNumber = GameProgressStore.getInstance().getChosenCar();
		
		//save current score as best if it is best
		if(getMoneyTracker().getRemainingCount() + 1 > GameProgressStore.getInstance().getBestScore(levelNumber, carNumber)){			
		
			// The best score is stored as remaining money plus one; for example, 3 remaining
			// stores 4.
			GameProgressStore.getInstance().setBestScore(getMoneyTracker().getRemainingCount() + 1, levelNumber, carNumber);
		
		}
		
		//unlock next level if no score
		if(GameProgressStore.getInstance().getBestScore(levelNumber + 1, carNumber) == 0){			
			
			// A best score of 1 on the next level unlocks it without giving it a real score.
			GameProgressStore.getInstance().setBestScore(1, levelNumber + 1, carNumber);
		
		}
		
		if(!levelEndSaved){
			
			// Bonus = remaining × segmentCount × 10; for example, 3 remaining on a 10-segment
			// level adds 300.
			GameProgressStore.getInstance().addMoney(getMoneyTracker().getRemainingCount() * segmentCount * 10);
			levelEndSaved = true;
		
		}
		
		// The count-up runs while the counter is at most remaining × segmentCount; for example, 30
		// allows frames 0–30, showing 0 to 300, after which the display keeps its last value.
		if(segmentsPassed <= getMoneyTracker().getRemainingCount() * segmentCount){
			
			scoreBoard.setScore(segmentsPassed * 10, levelNumber);

			// The displayed money is the stored balance minus the full bonus plus the counted-up
			// part. The full bonus was already added to the stored balance above on the first
			// frame, so the display rises toward the final total.
			score = GameProgressStore.getInstance().getMoney() - getMoneyTracker().getRemainingCount() * segmentCount * 10 + segmentsPassed * 10;
			
			hud.setMoneyText(String.valueOf(score));
		
		}
		segmentsPassed ++;
		
		frozen = true;
		stepFrame();
		
		// Shown every frame while the level-end state lasts.
		scoreBoard.show();

	}
	
	/**
	 * Clears to white, then runs the step for the current state; a state with no case draws
	 * nothing.
	 */
	@Override
	public void render(float delta) {

		super.render(delta);
	
		Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 

		switch(getState()){
		
			case GAME_RESTART:
				
				// Restarting replaces this screen with a fresh one for the same level.
				getGame().setScreen(new PlayScreen(getGame(), "", levelNumber));
				break;
			
			case GAME_RUNNING:
				
				// Clearing frozen here lets a resumed game move again.
				frozen = false;
				hud.showControls();
				stepFrame();
				break;
				
			case GAME_PAUSED:
				
				frozen = true;
				hud.hideControls();
				stepPaused();
				break;
				
			case GAME_LEVEL_END:
				
				GameAssets.getInstance().carMusic.stop();
				hud.hideControls();
				stepLevelEnd();
				break;
			
			case GAME_OVER:
				
				GameAssets.getInstance().carMusic.stop();
				hud.hideControls();
				stepGameOver();
				break;
			
		}
		
	}
	
	@Override
    public void resize(int width, int height) {
		
		// 60 pixels per world unit, the same scale createGround uses to size the background, so
		// the background fills the view.
		camera.viewportWidth  = width  / 60f;
        camera.viewportHeight = height / 60f;
        
    }
	
	@Override
	public void pause() {
		
		// Only a running game can pause, so a system pause does not override level end or game
		// over.
		if(getState() == StateGame.GAME_RUNNING){
		
			setState(StateGame.GAME_PAUSED);
			frozen = true;
		
		}
		
	}

	@Override
	public void resume() {
		
		if(getState() == StateGame.GAME_PAUSED){

			setState(StateGame.GAME_RUNNING);
			frozen = false;
		
		}
		
	}

	@Override
	public void show() {
		
		// Gravity points down at 9.81, and bodies may sleep.
		world              = new World(new Vector2(0f, -9.81f), true);
        debugRenderer      = new Box2DDebugRenderer();
        batch              = new SpriteBatch();
        camera             = new OrthographicCamera();
   
        batch.setProjectionMatrix(camera.combined);

        // The start wall and background body come before the first track segment and the vehicle
        // that rests on it.
        createGround();
        track.addFirstSegment(world);

        vehicle           = new Vehicle(world, spawnX, spawnY, vehicleWidth, vehicleHeight);

     	GameAssets.getInstance().carMusic.play();
     	GameAssets.getInstance().carMusic.setLooping(true);

        // The money bodies spawn 0.6 x-units behind and 0.8 y-units above the vehicle's spawn
        // point.
        moneyTracker = new MoneyPhysicsTracker(world, spawnX - 0.6f * worldUnitX, spawnY + 0.8f * worldUnitY, vehicleWidth, vehicleHeight);

        skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
        
        hud.buildHud(this, inputStage, skin);

        moneyTracker.listenForLanding(world, this);
        
        // Levels up to 5 get 10 segments, up to 10 get 13, up to 15 get 17, and all others,
        // including numbers below 1, get 20.
        if(levelNumber <= 5)
        	segmentCount = 10;
        else if(levelNumber <= 10)
        	segmentCount = 13;
        else if(levelNumber <= 15)
        	segmentCount = 17;
        else
        	segmentCount = 20;

        backdropA = new Image(GameAssets.getInstance().background1Back1);
    	backdropB = new Image(GameAssets.getInstance().background1Back2);
    	backdropC = new Image(GameAssets.getInstance().background1Back1);
    	backdropD = new Image(GameAssets.getInstance().background1Back2);
    	
    	hudStage.addActor(backdropA);
    	hudStage.addActor(backdropB);
    	hudStage.addActor(backdropC);
    	hudStage.addActor(backdropD);
    	
	}
	
	/**
	 * Builds the static start-wall body and attaches a level background sprite to it as user data.
	 */
	public void createGround(){
                
        final BodyDef bdef          = new BodyDef();
        final FixtureDef groundFDef = new FixtureDef();

        bdef.type = BodyDef.BodyType.StaticBody;
        bdef.position.set(0, 0);

        ChainShape shape = new ChainShape();

        // The chain is a short vertical line at x = 0, acting as a wall at the start. The body
        // also carries the background sprite that stepFrame reads through backgroundBody.
        shape.createChain(new Vector2[] { new Vector2(0f, 20f), new Vector2(0f, 0f), new Vector2(0f, -1f)});

        groundFDef.shape        = shape;
        groundFDef.friction     = 0.5f;
        groundFDef.restitution  = 0;

        Sprite bgSprite;
        
        // Backgrounds repeat every seven levels (1, 8 and 15 share one); levels 7 and 14 use the
        // alternate sixth image, 20 uses the sixth, and any other number uses the first.
        switch(levelNumber){
        
        	case  1: case 8:  case 15:    bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel01Path)); break;
            case  2: case 9:  case 16:    bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel02Path)); break;
            case  3: case 10: case 17:    bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel03Path)); break;
            case  4: case 11: case 18:    bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel04Path)); break;
            case  5: case 12: case 19:    bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel05Path)); break;
            case  6: case 13: case 20:    bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel06Path)); break;
            case  7: case 14:             bgSprite  = new Sprite (new Texture(LevelLayout.bgLevel06AltPath)); break;
            default:   bgSprite           = new Sprite(new Texture(LevelLayout.bgLevel01Path)); break;
       
        }
        
        // Width / 120 is half of width / 60, so the origin is the sprite's centre, the point
        // rotation turns about.
        bgSprite.setOrigin(Gdx.graphics.getWidth() / 120f, Gdx.graphics.getHeight() / 120f);
        bgSprite.setSize(Gdx.graphics.getWidth() / 60f, Gdx.graphics.getHeight() / 60f);
        
        backgroundBody = world.createBody(bdef);
        backgroundBody.createFixture(groundFDef);
        backgroundBody.setUserData(bgSprite);
   
        // Box2D copies the shape into the fixture, so the shape can be freed here.
        shape.dispose();

	}
	
	/**
	 * Hiding disposes every resource, so a hidden instance cannot be shown again; restarts build a
	 * new screen.
	 */
	@Override
	public void hide() {

		dispose();
		
	}

	@Override
	public void dispose() {

		super.dispose();
		
		((Sprite) backgroundBody.getUserData()).getTexture().dispose();
		world.dispose();
		debugRenderer.dispose();
		batch.dispose();
		hudStage.dispose();
		inputStage.dispose();
		skin.dispose();
		
	}

	/**
	 * Centres the body's sprite on the body and turns it to the body's angle; the user data must
	 * be a Sprite.
	 */
	public void drawBody(Body body){
		
		Sprite sprite = (Sprite) body.getUserData();
        sprite.setPosition(body.getPosition().x - sprite.getWidth()  / 2, (body.getPosition().y - sprite.getHeight() / 2));
        sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        sprite.draw(batch);

	}
	
	/**
	 * Like drawBody, but the sprite's bottom edge sits at the body's y, so track art rises from
	 * the body origin.
	 */
	public void drawGroundBody(Body body){
		
		Sprite sprite = (Sprite) body.getUserData();
        sprite.setPosition(body.getPosition().x - sprite.getWidth()  / 2, (body.getPosition().y));
        sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        sprite.draw(batch);

	}
	
	public Vehicle  getVehicle()   {return vehicle;}
	
	/**
	 * Returns the input stage, which holds the HUD controls and dialogs.
	 */
	public Stage    getStage()     {return inputStage;}
	
	public void setState(StateGame newState){
		
		state = newState;
	
	}
	
	public StateGame getState(){
		
		return state;
	
	}
	
	public MoneyPhysicsTracker getMoneyTracker(){
		
		return moneyTracker;
	
	}
	
	/**
	 * With 10 segments this is 9 × 24 = 216 x-units, the x at which stepFrame ends the level.
	 */
	public float getLevelLength() {

		return segmentLength * (segmentCount - 1);
	
	}
	
}
