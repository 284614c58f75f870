/*
 * An in-level overlay offering restart or a return to level select, built on the same board layout
 * as the other dialogs here. Construction attaches the group to the stage, builds the backdrop and
 * board, then the buttons and a title image placed from the board, adds listeners and hides the
 * group. Restart hands control back to the owning screen by setting its game state, so the screen
 * passed in must be a PlayScreen. show() and hide() toggle visibility and the host overlay.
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

public class PauseDialog extends Group {

	ButtonLight restartButton;
	ButtonLight levelSelectButton;
	ButtonLight panel;
	Camera camera;

	private Image backdrop;
	private float worldXRatio;
	private float worldYRatio;
	private float worldSizeRatio;

	AbstractScreen screen;

	public PauseDialog(AbstractScreen screen) {

		this.screen = screen;

		initialize();
	}

	public void initialize() {
		// Kept for show(), which centers the dialog on the camera.
		camera = screen.getStage().getCamera();
		worldXRatio = AppSettings.getWorldPositionXRatio();
		worldYRatio = AppSettings.getWorldPositionYRatio();
		worldSizeRatio = AppSettings.getWorldSizeRatio();

		screen.getStage().addActor(this);
		buildBackground();
		buildButtons();
		addListeners();
		hide();

	}

	/**
	 * setting background image and board
	 */
	public void buildBackground() {

		backdrop = new Image(GameAssets.getInstance().bonusRegion);

		backdrop.setSize(AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);
		backdrop.setPosition(getX() - backdrop.getWidth() / 2, getY() - backdrop.getHeight() / 2);

		// The 716x400 board scaled by worldSizeRatio; the buttons and title are placed from its
		// bottom-left corner.
		panel = new ButtonLight(716 * worldSizeRatio, 400 * worldSizeRatio, GameAssets.getInstance().boardRegion, true);
		panel.setSize(716 * worldSizeRatio, 400 * worldSizeRatio);
		panel.setPosition(getX() - panel.getWidth() / 2, getY() - panel.getHeight() / 2);
		addActor(panel);

		addActorBefore(panel, backdrop);

	}

	/**
	 * setting controls and their positions
	 */
	public void buildButtons() {

		// restart button
		restartButton = new ButtonLight(105, 103, GameAssets.getInstance().replayButton, true);
		restartButton.setSize(105 * worldSizeRatio, 103 * worldSizeRatio);
		// Restart's right edge and level select's left edge sit 10*worldXRatio either side of the
		// board center, a gap of 20*worldXRatio. With all ratios at 1 and the board at x=-358,
		// restart starts at -115 and level select at 10.
		restartButton.setPosition(panel.getX() + (panel.getWidth() / 2) - restartButton.getWidth() - 10 * worldXRatio,
				panel.getY() + 20 * worldYRatio);
		addActor(restartButton);

		// levelselect button
		levelSelectButton = new ButtonLight(105, 103, GameAssets.getInstance().menuButton, true);
		levelSelectButton.setSize(105 * worldSizeRatio, 103 * worldSizeRatio);
		levelSelectButton.setPosition(panel.getX() + (panel.getWidth() / 2) + 10 * worldXRatio, restartButton.getY());
		addActor(levelSelectButton);

		// game over text
		Image text = new Image(GameAssets.getInstance().gameOverText);
		// The title is a fixed 410x60 scaled by worldSizeRatio and centered horizontally
		// 260*worldYRatio above the board bottom.
		text.setSize(410 * worldSizeRatio, 60 * worldSizeRatio);
		text.setPosition(panel.getX() + panel.getWidth() / 2 - text.getWidth() / 2, panel.getY() + 260 * worldYRatio);

		addActor(text);

	}

	/**
	 * adding listener to buttons
	 */
	public void addListeners() {

		restartButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Shows the pressed art and an enlarged scale while held; clicked restores both.
				restartButton.setTextureRegion(GameAssets.getInstance().replayButtonPressed, true);
				restartButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {

				super.clicked(event, x, y);
				restartButton.setTextureRegion(GameAssets.getInstance().replayButton, true);
				restartButton.setScale(1f);
				// The dialog hides first, then asks the PlayScreen to restart. The cast throws
				// ClassCastException if this dialog was built for any other screen type.
				hide();
				((PlayScreen) screen).setState(PlayScreen.StateGame.GAME_RESTART);

			}

		});

		levelSelectButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				levelSelectButton.setTextureRegion(GameAssets.getInstance().menuButtonPressed, true);
				levelSelectButton.setScale(1.05f);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				levelSelectButton.setTextureRegion(GameAssets.getInstance().menuButton, true);
				levelSelectButton.setScale(1f);
				// Switches from the paused level straight to level select.
				screen.getGame().setScreen(new LevelSelectScreen(screen.getGame(), ""));
			}

		});

	}

	/**
	 * Stops the group from drawing and clears the host overlay when a host exists.
	 */
	public void hide() {

		this.setVisible(false);
		if (MainGame.getHost() != null) {
			MainGame.getHost().setOverlayVisible(false);
		}
	}

	public void show() {
		// The group's size is never set here, so this puts its origin, and with it the centered
		// board, on the camera center.
		this.setPosition(camera.position.x - this.getWidth() / 2, camera.position.y - this.getHeight() / 2);
		this.setVisible(true);
		if (MainGame.getHost() != null) {
			MainGame.getHost().setOverlayVisible(true);
		}
	}

}
