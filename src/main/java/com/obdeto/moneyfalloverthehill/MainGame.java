/*
 * Entry point for the game. It keeps an optional host callback in a static field and builds a
 * static LevelLayout in create before delegating to AbstractGame. It also fills AbstractGame's
 * setup hooks for settings, assets and the first screen. dispose releases the asset manager and
 * every loaded asset, then clears the asset reference.
 */
package com.obdeto.moneyfalloverthehill;

import com.badlogic.gdx.Gdx;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.settings.MtxLogger;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.callbacks.GameCallback;
import com.obdeto.moneyfalloverthehill.screens.LoadingScreen;

public class MainGame extends AbstractGame {
	
	/**
	 * Static, so the no-argument constructor keeps whatever an earlier constructor stored, or
	 * null.
	 */
	static GameCallback host;
	private static LevelLayout levelLayout;
	private GameAssets assets;
	
	public MainGame(){
		
	}
	
	public MainGame(GameCallback callback){
		host = callback;
	}
	
	public static GameCallback getHost(){
		return host;
	}

	@Override
	public void create() {
		// Replaced on every create and rescaled before super.create runs.
		levelLayout = new LevelLayout();
		levelLayout.rescaleOutlines();
		super.create();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void setUpAppSettings() {
		int screenWidth = Gdx.graphics.getWidth();
		int screenHeight = Gdx.graphics.getHeight();
		Gdx.app.log("screenWidth ====", ""+screenWidth);
		Gdx.app.log("screenHeight ====", ""+screenHeight);
		AppSettings.setUp(screenWidth, screenHeight, screenWidth, screenHeight, 1280, 720);
		MtxLogger.setLogs(true);
		// First-launch defaults are written once; later launches keep the user's settings.
		if(!SettingsManager.isFirstLaunchDone()) {
			SettingsManager.setMusic(true);
			SettingsManager.setSound(true);
			SettingsManager.setVibration(true);
			SettingsManager.setFirstLaunchDone(true);
		}
	}

	@Override
	public void setUpAssets() {
		assets = GameAssets.getInstance();
		assets.loadAllAssets();
		setAssets(assets);
	}

	@Override
	public void setUpLoadingScreen() {
		setScreen(new LoadingScreen(this, "Loading Screen"));
	}

	@Override
	public void dispose() {
		super.dispose();
		// The asset manager is disposed here, then the atlases and the loaded assets; assets is
		// cleared last so getGameAssets returns null afterwards.
		if(getGameAssets().getAssetManager() != null)
			getGameAssets().getAssetManager().dispose();
		assets.disposeAll();
		assets = null;
		setAssets(null);
	}
	
	public GameAssets getGameAssets() {
		return assets;
	}
	
	public static LevelLayout getLevelLayout(){
		return levelLayout;
	}

}
