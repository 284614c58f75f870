/*
 * Builds a popup group on a screen's stage, made of a full-world background image, a board panel,
 * a message label and a close button. The constructor runs setup, which adds the group to the
 * stage and lays out the background and panel before the label and close button, because both are
 * positioned from the panel. Setup ends by hiding the group. show recenters it on the stage camera
 * and makes it visible, and clicking the close button hides it again.
 */
package com.obdeto.moneyfalloverthehill.dialogs;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;

public class InfoPopup extends Group {

	//Buttons
	ButtonLight closeButton,panel;
	Camera camera;
	
	//Layout
	private Image background;
	private MessageLabel messageLabel;
	/**
	 * Read once in setup from AppSettings. sizeRatio scales the panel and close button from their
	 * base sizes, and yRatio scales the label's vertical offset.
	 */
	private float xRatio,yRatio,sizeRatio;
	private String message;

	AbstractScreen screen;
	
	public InfoPopup(AbstractScreen screen,String message){
		
		this.screen = screen;
		this.message = message;
		setup();
	}
	
	public void setup(){
		
		camera =  screen.getStage().getCamera();

		xRatio = AppSettings.getWorldPositionXRatio();
		yRatio = AppSettings.getWorldPositionYRatio();
		sizeRatio = AppSettings.getWorldSizeRatio();
		screen.getStage().addActor(this);
		
		layoutBackground();
		
		layoutCloseButton();
		
		addMessageLabel();

		addListeners();

		// The popup starts hidden, so callers must call show to display it.
		hide();
	}
	
	private void addMessageLabel(){
		
		messageLabel = new MessageLabel(message, Color.WHITE);
		// Centers the label horizontally on the panel using its preferred width, and puts its
		// bottom 20 units, scaled by yRatio, above the panel's vertical center.
		messageLabel.setPosition(panel.getX()+panel.getWidth()/2-messageLabel.getPrefWidth()/2,
				panel.getY()+panel.getHeight()/2+20*yRatio);
		addActor(messageLabel);
		
	}
	
	public void layoutBackground(){
		
		background = new Image(GameAssets.getInstance().bonusRegion);
		background.setSize(AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);
		// The group is still at its origin here, so the background and panel are centered on the
		// group's own origin.
		background.setPosition(this.getX()-background.getWidth()/2,this.getY()-background.getHeight()/2);

		panel = new ButtonLight(550, 308, GameAssets.getInstance().boardRegion,true);
		panel.setSize(550*sizeRatio,308*sizeRatio);
		panel.setPosition(this.getX()-panel.getWidth()/2,this.getY()-panel.getHeight()/2);
		addActor(panel);
		
		// Added before the panel, so the full-world background draws under the panel, the label
		// and the close button.
		addActorBefore(panel, background);
	}
	
	public void layoutCloseButton(){
		
		closeButton = new ButtonLight(50,49, GameAssets.getInstance().closeButton,true);
		closeButton.setSize(50*sizeRatio,49*sizeRatio);
		// Puts the close button's center on the panel's top-right corner by subtracting half the
		// button's size from the panel's right and top edges.
		closeButton.setPosition(panel.getX()+panel.getWidth()-closeButton.getWidth()/2,panel.getY()+panel.getHeight()-closeButton.getHeight()/2);
		addActor(closeButton);
		
		
	}
	
	public void addListeners(){
		
		closeButton.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
										int pointer, int button) {
				
				// Swaps in the pressed texture at 105% scale for touch feedback; clicked restores
				// both before hiding.
				closeButton.setTextureRegion(GameAssets.getInstance().closeButtonPressed,true);
				closeButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				closeButton.setTextureRegion(GameAssets.getInstance().closeButton,true);
				closeButton.setScale(1f);
				
				hide();
				
			}
		});
		
		
	}

	public void hide(){
		
		setVisible(false);
	}
	
	public void show(){
		// Group size is never set, so getWidth() and getHeight() are 0 and the group's origin
		// lands exactly on the camera center, which centers the background and panel on screen.
		setPosition(camera.position.x-getWidth()/2, camera.position.y-getHeight()/2);
		setVisible(true);
	}
}
