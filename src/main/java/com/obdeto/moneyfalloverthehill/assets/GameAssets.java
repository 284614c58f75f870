/*
 * Holds the game's textures, regions, fonts and sounds in one lazily created instance. The skin
 * and the three texture atlases sit in static fields that their getters load on first use. The
 * region loaders read through those getters, so an atlas is read from disk only when a region is
 * first requested. playNextMusic rotates three background tracks. disposeAll releases atlases,
 * textures, fonts and audio, then drops the instance so the next getInstance builds a fresh one.
 */
package com.obdeto.moneyfalloverthehill.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.managers.SettingsManager;
import com.obdeto.moneyfalloverthehill.utils.TextureLoader;

public class GameAssets extends AbstractAssets{
	
	/**
	 * Created on the first getInstance call and reused until disposeAll sets it back to null.
	 */
	private static GameAssets instance;
	/**
	 * Static and shared by all instances; getSkin loads it from skin/uiskin.json on first use, and
	 * loadAllAssets nulls it so the file is read again.
	 */
	public static Skin skin;
	public static float defaultVolume = 0.5f;
	public BitmapFont font, fontAlt;
	
	//pack of all button for button-atlas
	public static TextureAtlas buttonAtlas;
	/**
	 * The atlases are static and shared; each stays null until its getter runs, and disposeAll
	 * disposes and nulls it so a later getter reads it anew.
	 */
	public static TextureAtlas backgroundAtlas;
	public static TextureAtlas levelAtlas;
	public TextureRegion achievementButton, achievementButtonPressed, playButton,
			playButtonPressed, leaderboardButton,
			leaderboardButtonPressed, moreGamesNinja, twitterButton, twitterButtonPressed, playBigButton, playBigButtonPressed;
	public TextureRegion facebookButton, facebookButtonPressed, rateButton, rateButtonPressed, soundButton,
			soundOffButton, moveLeftButtonPressed, moveRightButtonPressed, moveLeftButton, moveRightButton, menuButton, menuButtonPressed;
	public TextureRegion musicButton, musicOffButton, replayButton, replayButtonPressed, homeButton, chooseCarTextRegion,
						homeButtonPressed, yesButtonRegion, noButtonRegion, yesButtonPressedRegion, noButtonPressedRegion;			
	public TextureRegion levelButton, levelButtonAlt, levelLockButton, star2Region, star1Region, closeButton, closeButtonPressed, gameOverText;
	public TextureRegion nextButton, nextButtonPressed, levelLockRegion, cornsRegion, bonusRegion;
	/**
	 * Static, so the last loadButtonRegions call on any instance sets them for all.
	 */
	public static TextureRegion pauseRegion, pausePressedRegion;
	public TextureRegion splashRegion, boardRegion, pauseBoardRegion, logoRegion;
	public TextureRegion level1Region, level2Region, level3Region, level4Region, level5Region, 
							level7Region, level6Region, level8Region, level9Region, level10Region;
	
	public TextureRegion level11Region, level12Region, level13Region, level14Region, level15Region, 
							level17Region, level16Region, level18Region, level19Region, level20Region;						
	
	public Texture level04Background, level04BackgroundCopy, background1Back1, background1Back2;
	public Texture shopBackground;
	public Texture car6WheelTexture, car7WheelTexture, carLockTexture, lockTexture;
	public Texture car1Image, car2Image, car3Image, car4Image, car5Image, car6Image, car7Image;
	public Texture car1Body, car2Body, car3Body, car4Body, car5Body, car6Body, car7Body;
	public Texture car1Wheel, car2Wheel, car3Wheel, car4Wheel, car5Wheel;
	
	public Music bgMusic1, bgMusic2, bgMusic3, carMusic;
	public Sound gameOverSound, buttonSound;
	
	public static GameAssets getInstance(){
		if(instance == null){
			instance = new GameAssets();
		}
		return instance;
	}
	
	/**
	 * Loads the atlas file on the first call only; later calls return the same atlas until
	 * disposeAll clears it.
	 */
	public static TextureAtlas getBackgroundAtlas(){
		if(backgroundAtlas == null)
			backgroundAtlas = new TextureAtlas(Gdx.files.internal("data/backgroundpacks/bgpacks.txt"));
		return backgroundAtlas;
	}
	
	public static TextureAtlas getButtonAtlas(){
		if(buttonAtlas == null)
			buttonAtlas = new TextureAtlas(Gdx.files.internal("data/buttonpacks/buttonpacks.txt"));
		return buttonAtlas;
	}
	
	public static TextureAtlas getLevelAtlas(){
		if(levelAtlas == null)
			levelAtlas = new TextureAtlas(Gdx.files.internal("data/btnLevel.txt"));
		return levelAtlas;
	}
	
	@Override
	public Skin getSkin() {
		if(skin == null) {
			FileHandle skinFile = Gdx.files.internal("skin/uiskin.json");
			skin = new Skin(skinFile);
		}
		return skin;
	}
	
	private static void resetSkin() {
		skin = null;
	}
	
	public void loadLevelRegions(){
		// Each call goes through getLevelAtlas, so the first one loads the atlas; findRegion
		// returns null for a name the atlas lacks.
		level1Region = getLevelAtlas().findRegion("level-1");
		level2Region = getLevelAtlas().findRegion("level-2");
		level3Region = getLevelAtlas().findRegion("level-3");
		level4Region = getLevelAtlas().findRegion("level-4");
		level5Region = getLevelAtlas().findRegion("level-5");
		level6Region = getLevelAtlas().findRegion("level-6");
		level7Region = getLevelAtlas().findRegion("level-7");
		level8Region = getLevelAtlas().findRegion("level-8");
		level9Region = getLevelAtlas().findRegion("level-9");
		level10Region = getLevelAtlas().findRegion("level-10");
		level11Region = getLevelAtlas().findRegion("level-11");
		level12Region = getLevelAtlas().findRegion("level-12");
		level13Region = getLevelAtlas().findRegion("level-13");
		level14Region = getLevelAtlas().findRegion("level-14");
		level15Region = getLevelAtlas().findRegion("level-15");
		level16Region = getLevelAtlas().findRegion("level-16");
		level17Region = getLevelAtlas().findRegion("level-17");
		level18Region = getLevelAtlas().findRegion("level-18");
		level19Region = getLevelAtlas().findRegion("level-19");
		level20Region = getLevelAtlas().findRegion("level-20");
		levelLockRegion = getLevelAtlas().findRegion("level-lock");
		cornsRegion = getLevelAtlas().findRegion("corns");
	}
	
	public void loadButtonRegions() {
		// Names must match the packed atlas entries exactly, including spellings such as
		// btn-archivement.
		achievementButton = getButtonAtlas().findRegion("btn-archivement");
		achievementButtonPressed = getButtonAtlas().findRegion("btn-archivement-press");
		facebookButton = getButtonAtlas().findRegion("btn-facebook");
		facebookButtonPressed = getButtonAtlas().findRegion("btn-facebook-press");
		twitterButton = getButtonAtlas().findRegion("twitter");
		twitterButtonPressed = getButtonAtlas().findRegion("twitter-press");
		homeButton = getButtonAtlas().findRegion("home");
		homeButtonPressed = getButtonAtlas().findRegion("home-pressed");
		leaderboardButton = getButtonAtlas().findRegion("btn-leaderboard");
		leaderboardButtonPressed = getButtonAtlas().findRegion("btn-leaderboard-press");
		
		moveLeftButton = getButtonAtlas().findRegion("move-left");
		moveLeftButtonPressed = getButtonAtlas().findRegion("move-left-pressed");
		moveRightButton = getButtonAtlas().findRegion("move-right");
		moveRightButtonPressed = getButtonAtlas().findRegion("move-right-pressed");
		pauseRegion = getButtonAtlas().findRegion("pause");
		pausePressedRegion = getButtonAtlas().findRegion("pause-pressed");
		playButton = getButtonAtlas().findRegion("play");
		playButtonPressed = getButtonAtlas().findRegion("play-pressed");
		playBigButton = getButtonAtlas().findRegion("btn-play-big");
		playBigButtonPressed = getButtonAtlas().findRegion("btn-play-big-pressed");
		rateButton = getButtonAtlas().findRegion("btn-rate");
		rateButtonPressed = getButtonAtlas().findRegion("btn-rate-press");
		replayButton = getButtonAtlas().findRegion("replay");
		replayButtonPressed = getButtonAtlas().findRegion("replay-pressed");
		soundButton = getButtonAtlas().findRegion("btn-sound");
		soundOffButton = getButtonAtlas().findRegion("btn-sound-off");
		musicButton = getButtonAtlas().findRegion("btn-music");
		musicOffButton = getButtonAtlas().findRegion("btn-music-off");
		levelButton = getButtonAtlas().findRegion("level");
		// Both fields get the same region.
		levelButtonAlt = getButtonAtlas().findRegion("level");
		levelLockButton = getButtonAtlas().findRegion("level-lock");
		star2Region = getButtonAtlas().findRegion("star-2");
		star1Region = getButtonAtlas().findRegion("star-1");
		menuButton = getButtonAtlas().findRegion("menu");   
		menuButtonPressed = getButtonAtlas().findRegion("menu-press");
		nextButton = getButtonAtlas().findRegion("next");
		nextButtonPressed = getButtonAtlas().findRegion("next-press");	
		closeButton = getButtonAtlas().findRegion("close");
		closeButtonPressed = getButtonAtlas().findRegion("close-press");
		gameOverText = getButtonAtlas().findRegion("gameover-text");   
		moreGamesNinja = getButtonAtlas().findRegion("moregame-ninja");
		chooseCarTextRegion = getButtonAtlas().findRegion("text-choosecar");	
		yesButtonRegion = getButtonAtlas().findRegion("yes");	
		yesButtonPressedRegion = getButtonAtlas().findRegion("yes-press");	
		noButtonRegion = getButtonAtlas().findRegion("no");	
		noButtonPressedRegion = getButtonAtlas().findRegion("no-press");						
	}
	
	 public void loadTextures(){
		 
		// Two separate Texture objects are loaded from the same file, and disposeAll disposes each
		// one.
		level04Background = new Texture("Background/level04Bg.png");
		level04BackgroundCopy = new Texture("Background/level04Bg.png");
		// Regions from the background atlas share its texture and are released with the atlas, not
		// one by one.
		splashRegion = getBackgroundAtlas().findRegion("splashscreen");
		boardRegion = getBackgroundAtlas().findRegion("board");
		pauseBoardRegion = getBackgroundAtlas().findRegion("pausegame-board");
		shopBackground =  new Texture("Background/bg-shop.png");
		background1Back1 = new Texture("Background/bg-1-back-1.png");
		background1Back2 = new Texture("Background/bg-1-back-2.png");
		
		logoRegion = getBackgroundAtlas().findRegion("text_logo");
		
		// Each car uses three textures from its own folder: car.png, thanxe.png and banhxe.png;
		// cars 1 to 5 keep the wheel in their carNWheel field.
		car1Image = new Texture("cars/car1/car.png");
		car1Body = new Texture("cars/car1/thanxe.png");
		car1Wheel = new Texture("cars/car1/banhxe.png");
		
		car2Image = new Texture("cars/car2/car.png");
		car2Body = new Texture("cars/car2/thanxe.png");
		car2Wheel = new Texture("cars/car2/banhxe.png");
		
		car3Image = new Texture("cars/car3/car.png");
		car3Body = new Texture("cars/car3/thanxe.png");
		car3Wheel = new Texture("cars/car3/banhxe.png");
		
		 car4Image = new Texture("cars/car4/car.png");
		 car4Body = new Texture("cars/car4/thanxe.png");
		 car4Wheel = new Texture("cars/car4/banhxe.png");
		 
		 car5Image = new Texture("cars/car5/car.png");
		 car5Body = new Texture("cars/car5/thanxe.png");
		 car5Wheel = new Texture("cars/car5/banhxe.png");
		 
		 car6Image = new Texture("cars/car6/car.png");
		 car6Body = new Texture("cars/car6/thanxe.png");
		 // Cars 6 and 7 keep their wheels in the ...WheelTexture fields, which Vehicle reads.
		 car6WheelTexture = new Texture("cars/car6/banhxe.png");
		 
		 car7Image = new Texture("cars/car7/car.png");
		 car7Body = new Texture("cars/car7/thanxe.png");
		 car7WheelTexture = new Texture("cars/car7/banhxe.png");
		 
		 // Two different lock images are loaded, one from cars/ and one from data/.
		 carLockTexture = new Texture("cars/lock.png");
		 lockTexture = new Texture("data/lock.png");
	 }
	 
	 public void loadFonts(){
		 // Two BitmapFont objects are built from the same files, so settings changed on one leave
		 // the other as loaded.
		 font = new BitmapFont(Gdx.files.internal("data/font2.fnt"), Gdx.files.internal("data/font2.png"), false);
		 fontAlt = new BitmapFont(Gdx.files.internal("data/font2.fnt"), Gdx.files.internal("data/font2.png"), false);
	 }

	/**
	 * Resets the skin, then loads textures, atlas regions, fonts, audio and the bonus texture;
	 * disposeAll expects all of these to be loaded, since a null entry in its array would throw
	 * when disposed.
	 */
	public void loadAllAssets() {
		resetSkin();
		loadTextures();
		loadLevelRegions();
		loadButtonRegions();
		loadFonts();	
		loadPlaceholders();
		loadSounds();
		loadBonus();
	}
	
	public void loadPlaceholders() {
	}

	public void loadSounds(){
		// Short effects load as Sound and tracks as Music, which libGDX streams instead of holding
		// fully in memory.
		buttonSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/buttonsound.mp3"));
		gameOverSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/gameover.wav"));
		
		bgMusic1 = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgmusic1.mp3"));
		bgMusic2 = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgmusic2.mp3"));
		bgMusic3 = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgmusic3.mp3"));
		carMusic = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/carsound.mp3"));
	}
	
	public void playNextMusic(){
		// Rotates 1 to 2 to 3 to 1: if bgMusic2 is playing, it is stopped and bgMusic3 starts; if
		// no track is playing, bgMusic1 starts.
		if(bgMusic2.isPlaying()){
			stopMusic(bgMusic2);
			playMusic(bgMusic3);
		}
		else if(bgMusic3.isPlaying()){
			stopMusic(bgMusic3);
			playMusic(bgMusic1);
		}
		else if(bgMusic1.isPlaying()){
			stopMusic(bgMusic1);
			playMusic(bgMusic2);
		}
		else{
			playMusic(bgMusic1);
		}
	}
	
	private void playMusic(Music music){
		// With music off nothing starts, but playNextMusic has already stopped the current track,
		// so the rotation ends in silence.
		if(SettingsManager.isMusicOn()){
			// Tracks loop at full volume, 1.0.
			music.setLooping(true);
			music.setVolume(1.0f);
			music.play();
		}
	}
	
	private void stopMusic(Music music){
		music.stop();		
	}
	
	/**
	 * Only the three background tracks are stopped; carMusic is left as it is.
	 */
	public void stopAllMusic(){
		if(bgMusic1.isPlaying()){
			bgMusic1.stop();		
		}
		if(bgMusic2.isPlaying()){
			bgMusic2.stop();		
		}
		if(bgMusic3.isPlaying()){
			bgMusic3.stop();		
		}
	}
	
	public void disposeAll(){
		// Each atlas is disposed and nulled, so its getter would load it again.
		if(backgroundAtlas != null){
			backgroundAtlas.dispose();
			backgroundAtlas = null;
		}
		if(buttonAtlas != null){
			buttonAtlas.dispose();
			buttonAtlas = null;
		}
		if(levelAtlas != null){
			levelAtlas.dispose();
			levelAtlas = null;
		}	
		// One array covers every Texture, font and audio field loaded above; the bonus texture is
		// reached through its region's getTexture. Atlas regions are left out because disposing
		// their atlases already frees them.
		for (Disposable asset : new Disposable[] { level04Background, level04BackgroundCopy, shopBackground, background1Back1,
				background1Back2, car1Image, car1Body, car1Wheel, car2Image, car2Body, car2Wheel, car3Image, car3Body, car3Wheel,
				car4Image, car4Body, car4Wheel, car5Image, car5Body, car5Wheel, car6Image, car6Body, car6WheelTexture, car7Image,
				car7Body, car7WheelTexture, carLockTexture, lockTexture, font, fontAlt, buttonSound, gameOverSound, bgMusic1,
				bgMusic2, bgMusic3, carMusic, bonusRegion.getTexture() }) {
			asset.dispose();
		}
		// With instance null, the next getInstance builds a new object that must be loaded again
		// with loadAllAssets.
		instance = null;
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
	}
	
	private void loadBonus()
	{
		Texture texture = TextureLoader.loadTexture("data/bonuses.png", true);
		// The bonus region is a 14x14 pixel area at x 241, y 1 of data/bonuses.png.
		bonusRegion = new TextureRegion(texture, 241,1, 14, 14);			
	}

}
