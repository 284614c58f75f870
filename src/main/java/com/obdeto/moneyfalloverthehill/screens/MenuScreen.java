/*
 * Builds the main menu on the stage: a title image plus play, effects, music and more-games
 * buttons. Each is placed by scaling reference-layout numbers with the AppSettings ratios. The
 * music and effects flags are static, so their state carries over to later MenuScreen instances in
 * the same process; the music flag starts from SettingsManager. Play marks car 1 as owned and
 * chosen, then opens GameScreen. Back/escape and more games are passed to MainGame's host, when
 * one is set.
 */
package com.obdeto.moneyfalloverthehill.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.obdeto.moneyfalloverthehill.MainGame;
import com.obdeto.moneyfalloverthehill.utils.ActorAnimations;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

public class MenuScreen extends AbstractScreen {

	/**
	 * Read from SettingsManager once, at class load; the music button then updates both this flag
	 * and SettingsManager.
	 */
	public static boolean musicEnabled = SettingsManager.isMusicOn();
	/**
	 * Not read from any setting, so it starts true on each launch; it switches
	 * GameAssets.defaultVolume between 1 and 0.
	 */
	public static boolean effectsEnabled = true;

	private ButtonLight							playButton;
	private ButtonLight							musicButton;
	private ButtonLight							effectsButton;
	private ButtonLight							moreGamesButton;

	/**
	 * worldSizeRatio scales sizes, while the two position ratios scale x and y coordinates.
	 */
	private float								worldSizeRatio		= AppSettings.getWorldSizeRatio();
	private float								worldPositionXRatio	= AppSettings.getWorldPositionXRatio();
	private float								worldPositionYRatio	= AppSettings.getWorldPositionYRatio();

	public MenuScreen(AbstractGame game, String name) {
		super(game, name);

		buildLayout();

		if (musicEnabled) {
			GameAssets.getInstance().playNextMusic();
		}

		InputAdapter backListener = new InputAdapter() {

			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
					if (MainGame.getHost() != null) {
						MainGame.getHost().onBackPressed();
					}
				}

				return false;
			}

		};

		// The stage comes first so button clicks are handled before the back listener.
		InputMultiplexer im = new InputMultiplexer(getStage(), backListener);
		Gdx.input.setInputProcessor(im);
		Gdx.input.setCatchBackKey(true);
		
		// Opening the menu clears any paused state on the host.
		if (MainGame.getHost() != null) {
			MainGame.getHost().setPaused(false);
		}
	}

	public void buildLayout() {

		setOpenGLClearColor(0.1f, 0.1f, 0.1f, 1);
		setBackgroundTexture(new TextureRegion(GameAssets.getInstance().level04Background));
		setBackButtonActive(true);

		Image gameTitle = new Image(GameAssets.getInstance().logoRegion);
		gameTitle.setSize(896 * worldSizeRatio, 120 * worldSizeRatio);
		// Positions are bottom-left corners, so subtracting the height puts the title's top edge
		// at 659; with a ratio of 1 its bottom sits at 539.
		gameTitle.setPosition(214 * worldPositionXRatio, 659 * worldPositionYRatio - gameTitle.getHeight());
		getStage().addActor(gameTitle);

		buildButtons();
	}

	private void buildButtons() {
		// buttons

		// PLAY button

		playButton = new ButtonLight(297, 283, GameAssets.getInstance().playBigButton, true);
		playButton.setSize(297 * worldSizeRatio, 283 * worldSizeRatio);
		playButton.setPosition(490 * worldPositionXRatio, 496 * worldPositionYRatio - playButton.getHeight());
		playButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameAssets.getInstance().buttonSound.play(GameAssets.defaultVolume);
				playButton.setTextureRegion(GameAssets.getInstance().playBigButtonPressed, true);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Car 1 is made owned and chosen before GameScreen is built, so the game starts on
				// the starter car; the font is scaled to match the world size.
				GameProgressStore.getInstance().setCarOwned(1, 1);
				GameProgressStore.getInstance().setChosenCar(1);
				GameAssets.getInstance().font.getData().setScale(1 * worldSizeRatio);
				getGame().setScreen(new GameScreen(getGame(), "Test 7"));
			}
		});
		getStage().addActor(playButton);

		// SOUND EFFECTS toggle button

		effectsButton = new ButtonLight(76, 75, GameAssets.getInstance().soundButton, true);
		effectsButton.setSize(76 * worldSizeRatio, 75 * worldSizeRatio);
		if (effectsEnabled) {
			effectsButton.setTextureRegion(GameAssets.getInstance().soundButton, true);
		}
		else {
			effectsButton.setTextureRegion(GameAssets.getInstance().soundOffButton, true);
		}
		effectsButton.setPosition(118 * worldPositionXRatio, 91 * worldPositionYRatio - effectsButton.getHeight());
		effectsButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The click sound plays at the current defaultVolume, before the toggle in
				// clicked, so it is silent while effects are off.
				GameAssets.getInstance().buttonSound.play(GameAssets.defaultVolume);
				// Touch down always shows the off texture; clicked then sets the texture for the
				// new state.
				effectsButton.setTextureRegion(GameAssets.getInstance().soundOffButton, true);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (effectsEnabled) {
					// A volume of 0 silences every later sound played with
					// GameAssets.defaultVolume.
					GameAssets.defaultVolume = 0;
					effectsButton.setTextureRegion(GameAssets.getInstance().soundOffButton, true);
					effectsEnabled = false;
				}
				else {
					GameAssets.defaultVolume = 1;
					effectsButton.setTextureRegion(GameAssets.getInstance().soundButton, true);
					effectsEnabled = true;
				}
			}
		});
		getStage().addActor(effectsButton);

		// MUSIC toggle button

		musicButton = new ButtonLight(76, 75, GameAssets.getInstance().musicButton, true);
		musicButton.setSize(76 * worldSizeRatio, 75 * worldSizeRatio);
		if (musicEnabled) {
			musicButton.setTextureRegion(GameAssets.getInstance().musicButton, true);
		}
		else {
			musicButton.setTextureRegion(GameAssets.getInstance().musicOffButton, true);
		}
		musicButton.setPosition(14 * worldPositionXRatio, 91 * worldPositionYRatio - musicButton.getHeight());
		musicButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameAssets.getInstance().buttonSound.play(GameAssets.defaultVolume);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stopping and restarting the music here keeps playback in step with the music
				// setting that later screens read through GameAssets.
				if (musicEnabled) {
					musicButton.setTextureRegion(GameAssets.getInstance().musicOffButton, true);
					SettingsManager.setMusic(false);
					GameAssets.getInstance().stopAllMusic();
					musicEnabled = false;
				}
				else {
					musicButton.setTextureRegion(GameAssets.getInstance().musicButton, true);
					SettingsManager.setMusic(true);
					GameAssets.getInstance().playNextMusic();
					musicEnabled = true;
				}
			}
		});
		getStage().addActor(musicButton);

		// MORE GAMES button
		moreGamesButton = new ButtonLight(193, 158, GameAssets.getInstance().moreGamesNinja, true);
		moreGamesButton.setSize(193 * worldSizeRatio, 158 * worldSizeRatio);
		// Anchored in the bottom-right corner: its x is the world width minus the button's scaled
		// width, and its y is 0.
		moreGamesButton.setPosition(AppSettings.WORLD_WIDTH - moreGamesButton.getWidth(), 0);
		moreGamesButton.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameAssets.getInstance().buttonSound.play(GameAssets.defaultVolume);
				// The pulse plays on touch down, so it gives feedback before the click is
				// confirmed.
				ActorAnimations.pulse(moreGamesButton);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (MainGame.getHost() != null) {
					MainGame.getHost().showMoreGames();
				}
			}
		});
		getStage().addActor(moreGamesButton);

	}

	@Override
	public void render(float delta) {
		// Only delegates; the stage and background set up in buildLayout are drawn by the base
		// screen.
		super.render(delta);
	}

}
