/*
 * A full-screen confirmation overlay. Confirming marks the chosen car as owned, deducts its price
 * from the stored money and switches to the level select screen; cancelling only hides it. The
 * constructor adds the group to the screen's stage, then builds in a fixed order: backdrop and
 * board first, because the buttons and text are placed from the board's bounds, then listeners,
 * and finally it hides itself. Children are laid out around the group's own origin, so show() only
 * has to move that origin to the camera center. Showing and hiding also toggle the platform host's
 * overlay when a host exists.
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
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

/**
 * 
 * pop up asking whether to buy the chosen car.
 *
 */
public class ContinueDialog extends Group {

	ButtonLight continueButton;
	ButtonLight cancelButton;
	ButtonLight panel;
	/**
	 * Taken from the stage in initialize and read by show() to center the dialog on the current
	 * view.
	 */
	Camera camera;

	private Image backdrop;
	/**
	 * The x and y ratios scale the fixed layout offsets, and the size ratio scales widths and
	 * heights.
	 */
	private float worldXRatio;
	private float worldYRatio;
	private float worldSizeRatio;
	AbstractScreen screen;

	public ContinueDialog(AbstractScreen screen) {
		this.screen = screen;

		initialize();
	}

	public void initialize() {
		camera = screen.getStage().getCamera();

		worldXRatio = AppSettings.getWorldPositionXRatio();
		worldYRatio = AppSettings.getWorldPositionYRatio();
		worldSizeRatio = AppSettings.getWorldSizeRatio();

		// The group joins the stage before its children are built, so it is part of the scene even
		// while hidden.
		screen.getStage().addActor(this);
		buildBackground();
		buildButtons();
		addListeners();
		hide(); // after loading hide the continue
				// dialog

	}

	/**
	 * setting background image
	 */
	public void buildBackground() {

		backdrop = new Image(GameAssets.getInstance().bonusRegion);

		// Covers the whole world size and is centered on the group origin, which is still at its
		// default position during construction.
		backdrop.setSize(AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);
		backdrop.setPosition(getX() - backdrop.getWidth() / 2, getY() - backdrop.getHeight() / 2);

		// The board is 716 by 400 scaled by worldSizeRatio, and its bottom-left corner is the
		// reference point for every button and text below.
		panel = new ButtonLight(716 * worldSizeRatio, 400 * worldSizeRatio, GameAssets.getInstance().boardRegion, true);
		panel.setSize(716 * worldSizeRatio, 400 * worldSizeRatio);
		panel.setPosition(getX() - panel.getWidth() / 2, getY() - panel.getHeight() / 2);
		addActor(panel);

		// Children are drawn in the order they are added, so the backdrop goes in before the
		// panel and is drawn under it.
		addActorBefore(panel, backdrop);

	}

	/**
	 * adding yes ,no button and setting their positions
	 */
	public void buildButtons() {

		// continue button
		continueButton = new ButtonLight(105, 103, GameAssets.getInstance().yesButtonRegion, true);
		// The requested 105x103 is rescaled here so the buttons follow the screen size ratio.
		continueButton.setSize(105 * worldSizeRatio, 103 * worldSizeRatio);
		// The yes button's right edge sits 80*worldXRatio left of the board's center line, and the
		// no button's left edge sits 80*worldXRatio right of it, leaving a gap of 160*worldXRatio.
		// With all ratios at 1 and the board at x=-358, yes starts at -185 and no at 80.
		continueButton.setPosition(panel.getX() + (panel.getWidth() / 2) - continueButton.getWidth() - 80 * worldXRatio,
				panel.getY() + 20 * worldYRatio);
		addActor(continueButton);

		// cancel button
		cancelButton = new ButtonLight(105, 103, GameAssets.getInstance().noButtonRegion, true);
		cancelButton.setSize(105 * worldSizeRatio, 103 * worldSizeRatio);
		// Reuses the yes button's y so both buttons share a baseline.
		cancelButton.setPosition(panel.getX() + (panel.getWidth() / 2) + 80 * worldXRatio, continueButton.getY());
		addActor(cancelButton);

		Image chooseText = new Image(GameAssets.getInstance().chooseCarTextRegion);
		// The text keeps its region's aspect ratio, scaled by worldSizeRatio, and is centered
		// horizontally 260*worldYRatio above the board's bottom.
		chooseText.setSize(chooseText.getWidth() * worldSizeRatio, chooseText.getHeight() * worldSizeRatio);
		chooseText.setPosition(panel.getX() + panel.getWidth() / 2 - chooseText.getWidth() / 2,
				panel.getY() + 260 * worldYRatio);

		addActor(chooseText);

	}

	/**
	 * adding listener to buttons
	 */
	public void addListeners() {

		continueButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Enlarges the pressed button slightly as touch feedback.
				continueButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {

				super.clicked(event, x, y);

				hide();
				// mark the chosen car as owned and charge its price
				switch (GameProgressStore.getInstance().getChosenCar()) {
				// Price per car id: 2 costs 5000, 3 costs 15000, 4 costs 50000, 5 costs 100000, 6
				// costs 150000 and 7 costs 200000. Any other chosen id changes nothing in storage
				// but still leads to level select. For example, with 60000 money and car 4 chosen,
				// car 4 is stored as owned and money becomes 10000.
				case 2:
					GameProgressStore.getInstance().setCarOwned(2, 1);
					GameProgressStore.getInstance()
							.setMoney(GameProgressStore.getInstance().getMoney() - 5000);
					break;
				case 3:
					GameProgressStore.getInstance().setCarOwned(3, 1);
					GameProgressStore.getInstance()
							.setMoney(GameProgressStore.getInstance().getMoney() - 15000);
					break;
				case 4:
					GameProgressStore.getInstance().setCarOwned(4, 1);
					GameProgressStore.getInstance()
							.setMoney(GameProgressStore.getInstance().getMoney() - 50000);
					break;
				case 5:
					GameProgressStore.getInstance().setCarOwned(5, 1);
					GameProgressStore.getInstance()
							.setMoney(GameProgressStore.getInstance().getMoney() - 100000);
					break;
				case 6:
					GameProgressStore.getInstance().setCarOwned(6, 1);
					GameProgressStore.getInstance()
							.setMoney(GameProgressStore.getInstance().getMoney() - 150000);
					break;
				case 7:
					GameProgressStore.getInstance().setCarOwned(7, 1);
					GameProgressStore.getInstance()
							.setMoney(GameProgressStore.getInstance().getMoney() - 200000);
					break;

				}

				// After a confirmation, whatever the chosen car, the game moves on to the level
				// select screen.
				screen.getGame().setScreen(new LevelSelectScreen(screen.getGame(), ""));
			}

		});

		cancelButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				cancelButton.setScale(1.05f);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Cancel restores the normal scale and only hides the dialog; no stored values
				// change.
				cancelButton.setScale(1f);
				hide();
			}

		});

	}

	/**
	 * Stops the group and its children from drawing and tells the host, if any, to drop its
	 * overlay.
	 */
	public void hide() {

		this.setVisible(false);
		if (MainGame.getHost() != null) {
			MainGame.getHost().setOverlayVisible(false);
		}
	}

	public void show() {
		// The group's size is never set in this class, so subtracting half of it leaves the origin
		// on the camera center, which centers the children built around that origin.
		this.setPosition(camera.position.x - this.getWidth() / 2, camera.position.y - this.getHeight() / 2);
		this.setVisible(true);
		if (MainGame.getHost() != null) {
			MainGame.getHost().setOverlayVisible(true);
		}
	}

}
