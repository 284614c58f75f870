/*
 * Shows a splash background with a loading text and a spinning gear while the asset manager loads,
 * then switches to MenuScreen. setUpLoading builds the two actors from textures it loads itself
 * and sets a 2-second minimum display time. render polls the asset manager on each frame and moves
 * on only once loading has finished and that minimum has passed. The two textures belong to this
 * screen and are disposed in hide.
 */
package com.obdeto.moneyfalloverthehill.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.screen.AbstractScreenLoading;
import com.moribitotech.mtx.utils.UtilsAssets;
import com.moribitotech.mtx.utils.UtilsOrigin;
import com.obdeto.moneyfalloverthehill.utils.ActorAnimations;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;

/**
 * Loading Screen of the game
 * 
 */
public class LoadingScreen extends AbstractScreenLoading 
{

    /**
     * Makes sure setScreen runs only once, even if render is called again after the switch.
     */
    private boolean transitioned = false;
    private EmptyActorLight textActor,gearActor;
    private Texture textTex, gearTex;
    
	public LoadingScreen(final AbstractGame game, String screenName) 
	{
		super(game, screenName);
	}

	@Override
	public void setUpLoading()
	{
		setOpenGLClearColor(1, 1, 1, 1);
		
		textTex= UtilsAssets.loadTexture("data/loadingscreen/img_loading_text.png", UtilsAssets.Filter.Linear_Linear);
		gearTex = UtilsAssets.loadTexture("data/loadingscreen/img_loading_gear.png", UtilsAssets.Filter.Linear_Linear);
		
		TextureRegion textRegion = new TextureRegion(textTex);
		TextureRegion gearRegion = new TextureRegion(gearTex);
		
		setBackgroundTexture(GameAssets.getInstance().splashRegion);
		
		textActor = new EmptyActorLight( 210, 50, true);
		textActor.setTextureRegion(textRegion, true);
		
		gearActor = new EmptyActorLight( 50, 50, true);
		gearActor.setTextureRegion(gearRegion, true);
		// Centering the origin makes the rotation spin the gear in place.
		UtilsOrigin.setActorOrigin(gearActor, UtilsOrigin.Origin.CENTER);
		getStage().addActor(textActor);
		getStage().addActor(gearActor);

		ActorAnimations.slideIn(getStage(), textActor, gearActor, 0.9f);
		
		setLoadingTime(2.0f);
	}

	@Override
	public void render(float delta)
	{
		super.render(delta);

		// update() advances loading by one step and returns true once every queued asset is
		// loaded.
		if (getGame().getAssets().getAssetManager().update())
		{
			if (getSecondsTime() > getLoadingTime() && !transitioned)
			{
				
				getGame().setScreen(new MenuScreen(getGame(), "Menu Screen"));
				transitioned = true;
			}
		}
		
		// Rotates 2 degrees per frame rather than per second, so the spin speed follows the frame
		// rate; the negative angle turns it clockwise.
		gearActor.rotateBy(-2f);
		
	}

	@Override
	public void hide()
	{
		// The loading screen is left once and not shown again.
		textTex.dispose();
		gearTex.dispose();
	}
}
