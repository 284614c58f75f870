/*
 * Builds a pause overlay group for a PlayScreen, made of a full-world background image, a small
 * board, and replay, resume and menu buttons laid out on it. setup adds the group to the stage and
 * builds the background and board before the buttons, because the button positions are computed
 * from the board; it then attaches listeners and hides the group. show and hide toggle visibility
 * and report the new pause state to the host from MainGame.getHost() when one exists. Resume and
 * replay set the PlayScreen state, while menu stops the car music and switches to
 * LevelSelectScreen.
 */
package com.obdeto.moneyfalloverthehill.dialogs;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.MainGame;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.screens.LevelSelectScreen;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen.StateGame;

public class PauseMenu extends Group {

	//Buttons
	ButtonLight restartButton,menuButton,resumeButton,panel;
	Camera camera;
	
	//Layout
	private Image background;
	private float xRatio,yRatio,sizeRatio;

	/**
	 * Must be a PlayScreen, or the cast in the replay and resume click handlers throws
	 * ClassCastException.
	 */
	AbstractScreen screen;
	
	public PauseMenu(AbstractScreen screen){
		
		this.screen = screen;
		setup();
	}
	
	public void setup(){
		
		camera =  screen.getStage().getCamera();

		xRatio = AppSettings.getWorldPositionXRatio();
		yRatio = AppSettings.getWorldPositionYRatio();
		sizeRatio = AppSettings.getWorldSizeRatio();
		screen.getStage().addActor(this);
		
		layoutBackground();
		
		layoutButtons();

		addListeners();

		// This runs hide, so building the menu already reports onPauseChanged(false) to any host.
		hide();
	}
	
	public void layoutBackground(){
		
		background = new Image(GameAssets.getInstance().bonusRegion);
		background.setSize(AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);
		background.setPosition(this.getX()-background.getWidth()/2,this.getY()-background.getHeight()/2);

		panel = new ButtonLight(424, 128, GameAssets.getInstance().pauseBoardRegion,true);
		panel.setSize(424*sizeRatio,128*sizeRatio);
		// Places the board 100 scaled units above the background's bottom edge rather than at its
		// center; with yRatio 1 and the group at its origin, the board's bottom is at
		// -WORLD_HEIGHT/2 + 100.
		panel.setPosition(this.getX()-panel.getWidth()/2,this.getY()-background.getHeight()/2+100*yRatio);
		addActor(panel);
		
		// The background goes in before the board, so it draws under the board and the buttons.
		addActorBefore(panel, background);
	}
	
	public void layoutButtons(){
		
		resumeButton = new ButtonLight(105,103, GameAssets.getInstance().playButton,true);
		// Resume is centered on the board and must be laid out first, because the replay and menu
		// buttons take their positions from it.
		resumeButton.setPosition(panel.getX()+panel.getWidth()/2-resumeButton.getWidth()/2,
				panel.getY()+panel.getHeight()/2-resumeButton.getHeight()/2);
		addActor(resumeButton);
		
		restartButton = new ButtonLight(90,85, GameAssets.getInstance().replayButton,true);
		restartButton.setSize(90*sizeRatio,85*sizeRatio);
		// Replay sits left of resume with an unscaled 10-unit gap and shares its bottom y; menu
		// sits to the right with a gap of 10 times xRatio.
		restartButton.setPosition(resumeButton.getX()-restartButton.getWidth()-10,resumeButton.getY());
		addActor(restartButton);
		
		menuButton = new ButtonLight(90,85, GameAssets.getInstance().menuButton,true);
		menuButton.setSize(90*sizeRatio,85*sizeRatio);
		menuButton.setPosition(resumeButton.getX()+resumeButton.getWidth()+10*xRatio,resumeButton.getY());
		addActor(menuButton);
		
		
	}
	
	public void addListeners(){
		
		restartButton.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
										int pointer, int button) {
				
				restartButton.setTextureRegion(GameAssets.getInstance().replayButtonPressed,true);
				restartButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				
				// Hiding first reports onPauseChanged(false) to the host before the play screen
				// state changes.
				hide();
				
				
				((PlayScreen)screen).setState(StateGame.GAME_RESTART);
				
				 
			}
		});
		
		resumeButton.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
										int pointer, int button) {

				resumeButton.setTextureRegion(GameAssets.getInstance().playButtonPressed,true);
				resumeButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				resumeButton.setTextureRegion(GameAssets.getInstance().playButton,true);
				
				// As with replay, the host hears about the unpause before the state is set to
				// GAME_RUNNING.
				hide();
				
				((PlayScreen)screen).setState(StateGame.GAME_RUNNING);
			}
		});
		
		menuButton.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
										int pointer, int button) {

				menuButton.setTextureRegion(GameAssets.getInstance().menuButtonPressed,true);
				menuButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				menuButton.setTextureRegion(GameAssets.getInstance().menuButton,true);

				// The menu group is not hidden here, so no pause change is reported before the
				// music stops and a new LevelSelectScreen replaces the current screen.
				GameAssets.getInstance().carMusic.stop();
				screen.getGame().setScreen(new LevelSelectScreen(screen.getGame(), ""));

			}
		});
		
	}

	public void hide(){
		
		setVisible(false);
		
		// With no host, only the visibility changes.
		if(MainGame.getHost()!=null)
		MainGame.getHost().onPauseChanged(false);
	}
	
	public void show(){
		// The group size is 0, so this puts the group's origin on the camera center, as in
		// InfoPopup.
		setPosition(camera.position.x-getWidth()/2, camera.position.y-getHeight()/2);
		setVisible(true);
		
		if(MainGame.getHost()!=null)
		MainGame.getHost().onPauseChanged(true);
	}
}
