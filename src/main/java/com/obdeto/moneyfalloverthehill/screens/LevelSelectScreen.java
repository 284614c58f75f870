/*
 * Builds the level-selection menu: a background, two top buttons for host-side actions, and a
 * 4-by-5 grid of 20 level buttons with star ratings and lock overlays, all read from
 * GameProgressStore for the currently chosen car. The constructor must run addTopButtons before
 * addLevelTables, because the slide-in target in addLevelTables uses buttonHeight and only
 * addTopButtons sets it. Level buttons show a number offset by (car-1)*20 and convert it back when
 * tapped, opening PlayScreen with a per-car level from 1 to 20. Input goes first to the stage,
 * then to a listener that returns to GameScreen on back or escape.
 */
package com.obdeto.moneyfalloverthehill.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.scene2d.ui.ButtonGame;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.MainGame;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.dialogs.InfoPopup;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class LevelSelectScreen extends AbstractScreen
{
	/**
	 * All five tables get the same padding and the same 0.7-second slide-in, and each gets one
	 * cell per level in the same order, so cell k of each table sits over the same grid slot; the
	 * star tables end 20, 40 and 60 units further right to spread the three stars apart.
	 */
	private Table buttonTable;
	private Table stars1Table;
	private Table stars2Table;
	private Table stars3Table;
	private Table lockTable;
	/**
	 * Per-car level index taken from the last tapped button, written just before PlayScreen is
	 * created.
	 */
	private int selectedLevel;
	private ButtonLight facebookButton,rateButton;
	/**
	 * Scaled height of the facebook button; set in addTopButtons and read in addLevelTables, so it
	 * is still zero if the tables are built first.
	 */
	private float buttonHeight;
	/**
	 * Scaling factors read from AppSettings once, at construction; sizes use sizeRatio while
	 * positions and paddings use the X or Y ratio.
	 */
	private float sizeRatio = AppSettings.getWorldSizeRatio();
	private float positionXRatio = AppSettings.getWorldPositionXRatio();
	private float positionYRatio= AppSettings.getWorldPositionYRatio();
	/**
	 * Popup shown when a locked level is tapped; it is only used from touch callbacks, so it
	 * already exists by the time any tap arrives.
	 */
	private InfoPopup lockMessage;
	
	public LevelSelectScreen(AbstractGame game, String screenName) 
	{
		super(game, screenName);
		addTopButtons();
		addLevelTables();
		lockMessage= new InfoPopup(this, "Complete previous level \nbefore play this level.");
		
		// The host may be null, so every host call in this class is guarded by a null check.
		if(MainGame.getHost()!= null)
		{
			MainGame.getHost().showAds(false);
			MainGame.getHost().prepareAds();
			
		}
		InputAdapter backKeyListener = new InputAdapter(){
	    	 
			public boolean keyDown(int keycode) 
			{
			   	//when back key or escape key is pressed leave the level selection
			   	if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.ESCAPE))
			   	{
			   		// Both branches return false, so this listener never marks a key event as
			   		// handled.
			   		getGame().setScreen(new GameScreen(getGame(), ""));
			   			return false;
			   	}
			           
			   	return false;
			}
		
   	};
	
   	//add stages to gdx multiplexer input and set gdx input to it
   	
   	InputMultiplexer multiplexer = new InputMultiplexer(getStage(), backKeyListener);
   	Gdx.input.setInputProcessor(multiplexer);
   	
   	//catch the back key so the back key listener is called
   	//instead of the app exiting
   	Gdx.input.setCatchBackKey(true);
	}
	public void addTopButtons()
	{
		setBackgroundTexture(new TextureRegion(GameAssets.getInstance().level04Background));
		
		 // Created at the base 76x75 size and then resized by sizeRatio; the 10-unit top margin in
		 // y is not scaled, unlike the x margin.
		 facebookButton= new ButtonLight(76f, 75f, GameAssets.getInstance().facebookButton, true);
		 facebookButton.setSize(76f*sizeRatio, 75f*sizeRatio);
		 facebookButton.setPosition(10f*positionXRatio, (AppSettings.WORLD_HEIGHT-facebookButton.getHeight())-10f);
		 
		 buttonHeight = facebookButton.getHeight();
		facebookButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				GameAssets.getInstance().buttonSound.play(GameAssets.defaultVolume);
				// The pressed texture is swapped in on touch down, while the host action runs in
				// clicked, which ClickListener fires only if the pointer is released over the
				// button.
				facebookButton.setTextureRegion(GameAssets.getInstance().facebookButtonPressed, true);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				if(MainGame.getHost()!= null){
					 				
					MainGame.getHost().openFacebookPage();
				}
						 	
			}
		});
		getStage().addActor(facebookButton);
	
		 rateButton= new ButtonLight(76f, 75f, GameAssets.getInstance().rateButton, true);
		 rateButton.setSize(76f*sizeRatio, 75f*sizeRatio);
		 // Placed 10 units right of the facebook button on the same row, so facebookButton must
		 // already be sized and positioned.
		 rateButton.setPosition(facebookButton.getX()+facebookButton.getWidth()+10f, facebookButton.getY());
		rateButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				GameAssets.getInstance().buttonSound.play(GameAssets.defaultVolume);
				rateButton.setTextureRegion(GameAssets.getInstance().rateButtonPressed, true);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			public void clicked(InputEvent event, float x, float y) 
			{
				if(MainGame.getHost()!= null){
					
					MainGame.getHost().rateGame();
					
				}
						 	
			}
		});
		getStage().addActor(rateButton);
		}
	/**
	 * Builds the grid in one pass: each of the 20 levels adds one cell to each of the five tables,
	 * using best scores for the car chosen at this moment, so the grid shows progress as of
	 * construction only.
	 */
	private void addLevelTables()
	{
		buttonTable = MenuCreator.createTable(true, GameAssets.getInstance().getSkin());
		// Each table starts at x = -999, off the left edge, and the moveTo actions below slide it
		// into place over 0.7 seconds.
		buttonTable.setPosition(-999,0);
		buttonTable.top().left().pad(30, 30, 30, 30);
		
		stars1Table = MenuCreator.createTable(true, GameAssets.getInstance().getSkin());
		stars1Table.setPosition(-999,0);
		stars1Table.top().left().pad(30, 30, 30, 30);
		
		stars2Table = MenuCreator.createTable(true, GameAssets.getInstance().getSkin());
		stars2Table.setPosition(-999,0);
		stars2Table.top().left().pad(30, 30, 30, 30);
		
		stars3Table = MenuCreator.createTable(true, GameAssets.getInstance().getSkin());
		stars3Table.setPosition(-999,0);
		stars3Table.top().left().pad(30, 30, 30, 30);
		
		lockTable = MenuCreator.createTable(true, GameAssets.getInstance().getSkin());
		lockTable.setPosition(-999,0);
		lockTable.top().left().pad(30, 30, 30, 30);
		
		// Target x values are 300 for the button and lock tables and 320, 340 and 360 for the star
		// tables, each times positionXRatio; y is the negated scaled button height, so a 75-unit
		// button with ratios of 1 gives y = -75.
		buttonTable.addAction(Actions.moveTo(300*positionXRatio, -buttonHeight*positionYRatio, 0.7f));
		stars1Table.addAction(Actions.moveTo(320*positionXRatio, -buttonHeight*positionYRatio, 0.7f));
		stars2Table.addAction(Actions.moveTo(340*positionXRatio, -buttonHeight*positionYRatio, 0.7f));
		stars3Table.addAction(Actions.moveTo(360*positionXRatio, -buttonHeight*positionYRatio, 0.7f));
		// The lock table shares the button table's target, cell sizes and padding, so each lock
		// image lies exactly over its level button.
		lockTable.addAction(Actions.moveTo(300*positionXRatio, -buttonHeight*positionYRatio, 0.7f));
		
		getStage().addActor(buttonTable);
		getStage().addActor(stars1Table);
		getStage().addActor(stars2Table);
		getStage().addActor(stars3Table);
		// Added after buttonTable, so it draws on top, and because stage hit testing checks later
		// children first, a visible lock takes the tap instead of the button beneath it; a hidden
		// lock is skipped and the button gets the tap.
		getStage().addActor(lockTable);
		
		Image cornsImage= new Image(GameAssets.getInstance().cornsRegion);
		cornsImage.setSize(260f*sizeRatio, 169f*sizeRatio);
		cornsImage.setPosition(1000f*positionXRatio, 20f*positionYRatio);
		getStage().addActor(cornsImage);
		
		// level 1 of each car gets a stored score when it has none yet
		for( int i= 1; i<=7; i++)
		{
			// A seeded score of 1 is nonzero, so the lock check below leaves level 1 open, yet it
			// earns no stars because getStarCount needs more than 1.
			if(GameProgressStore.getInstance().getBestScore(1, i)==0) GameProgressStore.getInstance().setBestScore(1, 1, i); 
		}
		
		for(int i=0; i<20; i++){
			final ButtonGame levelButton;
			// All three stars default to the star2Region image; the switch replaces the first n
			// with new star1Region images for n earned stars, and hides all three for zero stars.
			Image starImage= new Image(GameAssets.getInstance().star2Region);
			Image starImage2= new Image(GameAssets.getInstance().star2Region);
			Image starImage3= new Image(GameAssets.getInstance().star2Region);
			int currentCarNumber= GameProgressStore.getInstance().getChosenCar();
			
			 levelButton = createLevelButton(i+1);
			 
			 switch(getStarCount(i+1, currentCarNumber)){
			case 0:
				starImage.setVisible(false);
				starImage2.setVisible(false);
				starImage3.setVisible(false);
				break;
			case 1:
				starImage= new Image(GameAssets.getInstance().star1Region);
				break;
			case 2:
				starImage= new Image(GameAssets.getInstance().star1Region);
				starImage2= new Image(GameAssets.getInstance().star1Region);
				break;
			case 3:
				starImage= new Image(GameAssets.getInstance().star1Region);
				starImage2= new Image(GameAssets.getInstance().star1Region);
				starImage3= new Image(GameAssets.getInstance().star1Region);
				break;
			}
			
			// These calls change shared GameAssets font objects on every pass, so the color and
			// scales stay set on those fonts after this screen.
			GameAssets.getInstance().fontAlt.setColor(Color.BLACK);
			
			GameAssets.getInstance().font.getData().setScale(1f*sizeRatio);
			GameAssets.getInstance().fontAlt.getData().setScale(0.5f*sizeRatio);
			// each car has its own block of 20 level numbers
			levelButton.setText(String.valueOf((i+1)+((GameProgressStore.getInstance().getChosenCar()-1)*20)), true);
			
			// The star image has not been laid out yet, so its x and y are still 0 and this
			// resolves to (40, 27) in scaled units.
			levelButton.setTextPosXY(starImage.getX()+(40*positionXRatio), starImage.getY()+(27*positionYRatio));
			ButtonGame lockButton= MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt,GameAssets.getInstance().levelLockRegion , GameAssets.getInstance().levelLockRegion);
			lockButton.setVisible(false);
			lockButton.addListener(new ActorGestureListener(){
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					lockMessage.show();
				}
				
			});
			
			// A level stays locked while its stored best score for the chosen car is zero.
			if(GameProgressStore.getInstance().getBestScore(i+1, currentCarNumber)==0) lockButton.setVisible(true);
			
			levelButton.addListener(new ActorGestureListener(){
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					
					try {
						
						// Reverses the label offset: with car 2, the label "25" gives 25 - 20 = 5;
						// any parse failure falls back to level 1.
						selectedLevel= Integer.valueOf(levelButton.getText()) - ((GameProgressStore.getInstance().getChosenCar()-1)*20);
					} catch (Exception e) {
						selectedLevel= 1;
			}
					if(selectedLevel ==10) Gdx.app.log("EEEEEEEEEE", "ddddddddddddddd");
					getGame().setScreen(new PlayScreen(getGame(), "", selectedLevel));
				}
				
			});
			
			// True for i = 0, 5, 10 and 15, which starts a new row in all five tables together and
			// gives four rows of five.
			if(i%5==0)
			{
				 buttonTable.row();
				 stars1Table.row();
				 stars2Table.row();
				 stars3Table.row();
				 lockTable.row();
			}
			buttonTable.add(levelButton).size(93f*sizeRatio, 99f*sizeRatio).pad(0, 0, 25f*positionYRatio, 45f*positionXRatio);
			
			// In unscaled units the cell width is 20 - 5 + 123 = 138, the same as the button
			// cell's 93 + 45 = 138, so each star column moves in step with the buttons.
			stars1Table.add(starImage).size(20f*sizeRatio, 20f*sizeRatio).pad(5f*positionYRatio, -5f*positionXRatio, 100f*positionYRatio, 123f*positionXRatio);
			
			stars2Table.add(starImage2).size(20f*sizeRatio, 20f*sizeRatio).pad(5f*positionYRatio, -5f*positionXRatio, 100f*positionYRatio, 123f*positionXRatio);
			
			stars3Table.add(starImage3).size(20f*sizeRatio, 20f*sizeRatio).pad(5f*positionYRatio, -5f*positionXRatio, 100f*positionYRatio, 123f*positionXRatio);
			
			lockTable.add(lockButton).size(93f*sizeRatio, 99f*sizeRatio).pad(0, 0, 25f*positionYRatio, 45f*positionXRatio);
			
			
		}
	
		
		
	}
	 @Override
	public void render(float delta) {
		 super.render(delta); 
		
	}
	/**
	 * Maps the stored best score to stars: 0 or 1 gives 0, 2 to 4 gives 1, 5 to 8 gives 2, and
	 * anything above 8 gives 3; for example, a best of 6 passes > 1, > 4 and <= 8, so it returns
	 * 2.
	 */
	public int getStarCount(int levelNumber, int carNumber)
	 {
		 int starNumber= 1;
		 
		 if(GameProgressStore.getInstance().getBestScore(levelNumber, carNumber) >1){
			 
			 if(GameProgressStore.getInstance().getBestScore(levelNumber, carNumber) >4){
				 if(GameProgressStore.getInstance().getBestScore(levelNumber, carNumber) <= 8){
					 starNumber = 2; 	
				 }else starNumber =3; 
			}
		}else starNumber = 0;
		 
		 return starNumber;
	 }

	 /**
	  * Picks the button art by grid position 1 to 20, which is the same for every car; any other
	  * number falls back to the level 1 art.
	  */
	 public ButtonGame createLevelButton(int levelNumber)
	 {
		 ButtonGame newButton;
		 
		 if(levelNumber== 1) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level1Region, 
				 GameAssets.getInstance().level1Region);
		 else if(levelNumber==2) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level2Region, 
				 GameAssets.getInstance().level2Region);
		 else if(levelNumber==3) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level3Region, 
				 GameAssets.getInstance().level3Region);
		 else if(levelNumber==4) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level4Region, 
				 GameAssets.getInstance().level4Region);
		 else if(levelNumber==5) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level5Region, 
				 GameAssets.getInstance().level5Region);
		 else if(levelNumber==6) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level6Region, 
				 GameAssets.getInstance().level6Region);
		 else if(levelNumber==7) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level7Region, 
				 GameAssets.getInstance().level7Region);
		 else if(levelNumber==8) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level8Region, 
				 GameAssets.getInstance().level8Region);
		 else if(levelNumber==9) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level9Region, 
				 GameAssets.getInstance().level9Region);
		 else if(levelNumber==10) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level10Region, 
				 GameAssets.getInstance().level10Region);
		 else if(levelNumber==11) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level11Region, 
				 GameAssets.getInstance().level11Region);
		 else if(levelNumber==12) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level12Region, 
				 GameAssets.getInstance().level12Region);
		 else if(levelNumber==13) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level13Region, 
				 GameAssets.getInstance().level13Region);
		 else if(levelNumber==14) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level14Region, 
				 GameAssets.getInstance().level14Region);
		 else if(levelNumber==15) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level15Region, 
				 GameAssets.getInstance().level15Region);
		 else if(levelNumber==16) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level16Region, 
				 GameAssets.getInstance().level16Region);
		 else if(levelNumber==17) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level17Region, 
				 GameAssets.getInstance().level17Region);
		 else if(levelNumber==18) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level18Region, 
				 GameAssets.getInstance().level18Region);
		 else if(levelNumber==19) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level19Region, 
				 GameAssets.getInstance().level19Region);
		 else if(levelNumber==20) newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level20Region, 
				 GameAssets.getInstance().level20Region);
		 		
		else newButton =  MenuCreator.createCustomGameButton(GameAssets.getInstance().fontAlt, GameAssets.getInstance().level1Region, 
				GameAssets.getInstance().level1Region);
		
		return newButton;
	 }

}
