// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.game.AbstractGame;

/**
 * A screen with a stage of its own, an optional background drawn over the whole stage behind its
 * actors, and a count of the seconds since it began. Subclasses may return another stage from
 * getStage(), so this class reaches its own stage through its field.
 */
public abstract class AbstractScreen implements Screen {

	private final AbstractGame game;
	private final Stage stage;
	private final Color clearColor = new Color(0, 0, 0, 1);
	private TextureRegion backgroundTexture;
	private float secondsTime;

	public AbstractScreen(AbstractGame game, String screenName) {
		this.game = game;
		this.stage = new Stage();
	}

	public AbstractGame getGame() {
		return game;
	}

	public Stage getStage() {
		return stage;
	}

	public void setBackgroundTexture(TextureRegion backgroundTexture) {
		this.backgroundTexture = backgroundTexture;
	}

	public void setOpenGLClearColor(float r, float g, float b, float a) {
		clearColor.set(r, g, b, a);
	}

	public void setBackButtonActive(boolean active) {
		Gdx.input.setCatchKey(Input.Keys.BACK, active);
	}

	public float getSecondsTime() {
		return secondsTime;
	}

	@Override
	public void render(float delta) {
		secondsTime += delta;
		Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		if (backgroundTexture != null) {
			stage.getViewport().apply();
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			batch.draw(backgroundTexture, 0, 0, stage.getWidth(), stage.getHeight());
			batch.end();
		}
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
