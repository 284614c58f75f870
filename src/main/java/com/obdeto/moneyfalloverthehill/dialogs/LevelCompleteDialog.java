/*
 * An end-of-level overlay showing the money earned and up to three filled stars, with buttons to
 * share the result through the platform host, return to level select, or continue. Callers should
 * call setScore before show(), because show() fills the stars from the count that setScore
 * computes. Construction builds the board first, then the empty star slots, the buttons and the
 * score label placed from it, attaches listeners and hides the group. The level passed in picks
 * the next screen and is sent along with the share.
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
import com.obdeto.moneyfalloverthehill.MainGame;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.screens.GameScreen;
import com.obdeto.moneyfalloverthehill.screens.LevelSelectScreen;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

/**
 * 
 * Level successfully completed
 *
 */
public class LevelCompleteDialog extends Group {

	ButtonLight nextButton;
	ButtonLight menuButton;
	ButtonLight shareButton;
	ButtonLight panel;
	Camera camera;

	private Image backdrop;
	private Image leftStar;
	private Image centerStar;
	private Image rightStar;
	private MessageLabel scoreLabel;

	private float worldXRatio;
	private float worldYRatio;
	private float worldSizeRatio;
	/**
	 * Derived by setScore from score and level. It is 0 until then, which still yields one filled
	 * star.
	 */
	private int starCount = 0;

	AbstractScreen screen;
	private int level;

	public LevelCompleteDialog(AbstractScreen screen, int level) {

		this.screen = screen;

		initialize();

		// Assigned after initialize; the listeners read this field only when clicked, so they see
		// the stored level.
		this.level = level;

	}

	public void initialize() {
		camera = screen.getStage().getCamera();

		worldXRatio = AppSettings.getWorldPositionXRatio();
		worldYRatio = AppSettings.getWorldPositionYRatio();

		worldSizeRatio = AppSettings.getWorldSizeRatio();

		screen.getStage().addActor(this);
		buildBackground();
		buildStarSlots();
		buildButtons();
		buildScoreLabel();
		addListeners();
		hide();

	}

	/**
	 * adding stars to the out side of board
	 */
	private void buildStarSlots() {

		// The star2 images are empty slots that addStarFills later covers with star1 images at the
		// same spots. This one is centered on the board with its bottom 1.5 star heights below the
		// board top, so its top sits half a star inside.
		centerStar = new Image(GameAssets.getInstance().star2Region);

		// set initial size and position
		centerStar.setPosition(panel.getX() + (panel.getWidth() / 2) - (centerStar.getWidth() / 2),
				panel.getY() + panel.getHeight() - (centerStar.getHeight() * 1.5f));

		addActor(centerStar);

		leftStar = new Image(GameAssets.getInstance().star2Region);
		// The side stars are offset 1.5 star widths from the center star, leaving half a width of
		// space between neighbours.
		leftStar.setPosition(centerStar.getX() - (leftStar.getWidth() * 1.5f), centerStar.getY());
		addActor(leftStar);

		rightStar = new Image(GameAssets.getInstance().star2Region);
		rightStar.setPosition(centerStar.getX() + (centerStar.getWidth() * 1.5f), centerStar.getY());
		addActor(rightStar);

	}

	/**
	 * message which shows the score on the board
	 */
	private void buildScoreLabel() {

		// Placeholder text that setScore replaces. Centering is computed once here from this
		// placeholder's preferred size.
		scoreLabel = new MessageLabel("$ 1000", Color.YELLOW);

		scoreLabel.setPosition(
				panel.getX() + (panel.getWidth() / 2) - (scoreLabel.getPrefWidth() / 2),
				(panel.getY() + (panel.getHeight() / 2)
						- (scoreLabel.getPrefHeight() / 2)));

		addActor(scoreLabel);
	}

	/**
	 * setting what score to show and also fixing number of stars according
	 * to money and level
	 */
	public void setScore(int score, int level) {
		scoreLabel.setText("$" + score);
		// Integer division by a divisor that grows with the level argument, not the stored field:
		// 100 up to level 5, 130 up to 10, 170 up to 15 and 200 beyond. For example, score 1000 at
		// level 7 gives 1000/130 = 7, which fills two stars; 900 at level 3 gives 9, which fills
		// all three.
		if (level <= 5) {

			starCount = score / 100;
		} else if (level <= 10) {

			starCount = score / 130;
		} else if (level <= 15) {

			starCount = score / 170;

		} else {

			starCount = score / 200;
		}
	}

	/**
	 * filling stars on the board according to the star count
	 */
	public void addStarFills() {
		// The left star is always filled. The center star needs more than 4 and the right star
		// more than 8, so counts 0-4 give one star, 5-8 give two and 9 or more give three. Each
		// call adds new images on top of the slots.
		Image left = new Image(GameAssets.getInstance().star1Region);
		left.setPosition(centerStar.getX() - (leftStar.getWidth() * 1.5f), centerStar.getY());
		addActor(left);
		if (starCount > 4) {
			Image center = new Image(GameAssets.getInstance().star1Region);
			center.setPosition(panel.getX() + (panel.getWidth() / 2) - (centerStar.getWidth() / 2),
					panel.getY() + panel.getHeight() - (centerStar.getHeight() * 1.5f));
			addActor(center);
		}

		if (starCount > 8) {
			Image right = new Image(GameAssets.getInstance().star1Region);
			right.setPosition(centerStar.getX() + (centerStar.getWidth() * 1.5f), centerStar.getY());
			addActor(right);
		}
	}

	/**
	 * set background image
	 */
	public void buildBackground() {

		backdrop = new Image(GameAssets.getInstance().bonusRegion);

		backdrop.setSize(AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);
		// Full-world backdrop centered on the group origin, drawn beneath the board.
		backdrop.setPosition(getX() - backdrop.getWidth() / 2, getY() - backdrop.getHeight() / 2);

		// Same 716x400 scaled board as the other dialogs; the star slots, buttons and label are
		// all placed from its bounds.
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

		// These buttons keep ButtonLight's own size with no worldSizeRatio. The menu button is
		// centered 10 units above the board bottom.
		menuButton = new ButtonLight(105, 103, GameAssets.getInstance().menuButton, true);
		menuButton.setPosition(panel.getX() + (panel.getWidth() / 2) - (menuButton.getWidth() / 2), panel.getY() + 10f);
		addActor(menuButton);

		shareButton = new ButtonLight(105, 103, GameAssets.getInstance().twitterButton, true);
		// Share sits one menu width plus 10 left of the menu button's x and next one menu width
		// plus 10 right of it, all on the menu button's y.
		shareButton.setPosition((menuButton.getX() - menuButton.getWidth() - 10f), menuButton.getY());
		addActor(shareButton);

		nextButton = new ButtonLight(105, 103, GameAssets.getInstance().nextButton, true);
		nextButton.setPosition(menuButton.getX() + menuButton.getWidth() + 10f, menuButton.getY());
		addActor(nextButton);

	}

	/**
	 * adding listener to controls
	 */
	public void addListeners() {

		nextButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Shows the pressed art and an enlarged scale while held; clicked swaps both back.
				nextButton.setTextureRegion(GameAssets.getInstance().nextButtonPressed, true);
				nextButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {

				super.clicked(event, x, y);
				nextButton.setTextureRegion(GameAssets.getInstance().nextButton, true);
				nextButton.setScale(1f);
				// Levels up to 19 open the next level, so level 19 leads to PlayScreen level 20,
				// and level 20 or above goes to GameScreen.
				if (level <= 19) {
					screen.getGame().setScreen(new PlayScreen(screen.getGame(), "", level + 1));
				} else {
					screen.getGame().setScreen(new GameScreen(screen.getGame(), ""));
				}

			}

		});

		shareButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				shareButton.setTextureRegion(GameAssets.getInstance().twitterButtonPressed, true);
				shareButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				shareButton.setTextureRegion(GameAssets.getInstance().twitterButton, true);
				shareButton.setScale(1f);
				// Hides the dialog, then reports the level together with the stored money total,
				// not the displayed score, to the host if one exists.
				hide();

				if (MainGame.getHost() != null) {
					MainGame.getHost().updateScore(level, GameProgressStore.getInstance().getMoney());
				}

			}

		});

		menuButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				menuButton.setTextureRegion(GameAssets.getInstance().menuButtonPressed, true);
				menuButton.setScale(1.05f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				menuButton.setTextureRegion(GameAssets.getInstance().menuButton, true);
				menuButton.setScale(1f);
				// Returns to level select whatever the result.
				screen.getGame().setScreen(new LevelSelectScreen(screen.getGame(), "select level Screen"));
			}

		});

	}

	public void hide() {

		this.setVisible(false);
		if (MainGame.getHost() != null) {
			MainGame.getHost().setOverlayVisible(false);
		}
	}

	public void show() {
		this.setPosition(camera.position.x - this.getWidth() / 2, camera.position.y - this.getHeight() / 2);
		this.setVisible(true);
		// Stars are filled at show time, so setScore must run first for the count to match this
		// result.
		addStarFills();
		if (MainGame.getHost() != null) {
			MainGame.getHost().setOverlayVisible(true);
		}
	}

}
