/*
 * Base for the game's UI and physics tests. It starts MainGame by hand on libGDX's headless
 * backend and replaces graphics, GL, audio and input with fakes. Frames advance only when a test
 * calls frames(), and input reaches the game only through the processor the game registers.
 * Helpers turn an actor's centre into screen coordinates for taps. They read private fields by
 * reflection, check what an actor draws with a mock Batch, and check disposal through texture
 * handles. Every launch clears the progress singleton, so state comes only from the preferences in
 * the temporary folder.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.moribitotech.mtx.managers.SettingsManager;
import com.obdeto.moneyfalloverthehill.assets.GameAssets;
import com.obdeto.moneyfalloverthehill.callbacks.GameCallback;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;
import com.obdeto.moneyfalloverthehill.storage.GameProgressStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Paths;

/**
 * Runs MainGame on libGDX's headless backend as the launcher would, with a 1280x720 screen, a
 * mocked GL20, audio whose music remembers whether it plays, and preferences in a temporary
 * folder.
 */
public abstract class GameTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected GameCallback host;
	protected MainGame game;
	private InputProcessor processor;

	@Before
	public void startGame() throws Exception {
		launch();
	}

	@After
	public void stopGame() {
		game.dispose();
	}

	/** Opens the application anew on the same preferences, as a second start of the program does. */
	protected void launch() throws Exception {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate stops the headless loop from rendering on its own; the test steps the
		// game through frames().
		config.updatesPerSecond = -1;
		// libGDX resolves the preferences directory against the user home, so the temporary folder
		// is given relative to it.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(folder.getRoot().toPath()) + "/";
		// The empty adapter only sets up the Gdx globals; MainGame is created and rendered
		// directly below, not by this application.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// A fixed 1280x720 screen and a 1/60 s delta make layout, coordinates and physics steps
		// the same on every run.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 1280; }
			public int getHeight() { return 720; }
			public int getBackBufferWidth() { return 1280; }
			public int getBackBufferHeight() { return 720; }
			public float getDeltaTime() { return 1 / 60f; }
		};
		// GL calls that create objects return handle 1 so shaders, buffers and textures look
		// valid; other calls do nothing.
		Gdx.gl = Gdx.gl20 = mockGL();
		Gdx.audio = mockAudio();
		Gdx.input = new MockInput() {
			// MockInput keeps no processor, so this one remembers whatever the game registers, and
			// touch and key feed events to it.
			public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
			public InputProcessor getInputProcessor() { return processor; }
		};
		// Clears the progress singleton so the next getInstance reloads from preferences, as a
		// fresh process would.
		Field store = GameProgressStore.class.getDeclaredField("instance");
		store.setAccessible(true);
		store.set(null, null);
		host = mock(GameCallback.class);
		game = new MainGame(host);
		game.create();
		// as a new program would when it first loads these classes
		MenuScreen.musicEnabled = SettingsManager.isMusicOn();
		MenuScreen.effectsEnabled = true;
		GameAssets.defaultVolume = 0.5f;
	}

	private static GL20 mockGL() {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 to slot 0 only when compile status is queried, so every shader reports it
		// compiled; any other query reads 0.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.<Integer>getArgument(1) == GL20.GL_COMPILE_STATUS ? 1 : 0))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		// Same as for shaders, with link status, so shader programs link.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		return gl;
	}

	private static Audio mockAudio() {
		Audio audio = mock(Audio.class);
		// Each sound is a new mock, so verifying one sound object only sees calls made on it.
		when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
		// Each music mock keeps its own one-element flag that play sets and stop clears, so
		// isPlaying answers like a real track; pause is not tracked.
		when(audio.newMusic(any())).thenAnswer(call -> {
			Music music = mock(Music.class);
			boolean[] playing = { false };
			doAnswer(play -> playing[0] = true).when(music).play();
			doAnswer(stop -> playing[0] = false).when(music).stop();
			when(music.isPlaying()).thenAnswer(ask -> playing[0]);
			return music;
		});
		return audio;
	}

	protected Screen screen() {
		return game.getScreen();
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** Presses and lets go at one point, as a finger does, even where the press leaves the screen. */
	protected void tap(Actor actor) {
		// Down and up go to the same point, so a widget that acts on release inside its bounds
		// gets a click.
		Vector2 point = centre(actor);
		touch(point, true);
		touch(point, false);
	}

	/**
	 * Maps the actor's local centre into stage coordinates and then into screen coordinates, where
	 * y points down, as the processor expects.
	 */
	private static Vector2 centre(Actor actor) {
		return actor.getStage().stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
	}

	protected void touch(Actor actor, boolean down) {
		touch(centre(actor), down);
	}

	private void touch(Vector2 point, boolean down) {
		if (down) {
			// Always pointer 0 with the left button, so tests simulate a single finger.
			processor.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		} else {
			processor.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		}
	}

	protected void key(int keycode) {
		processor.keyDown(keycode);
	}

	/** Checks that the actor draws the region. */
	protected static void assertShows(Actor actor, TextureRegion region) {
		// verify with default times(1) requires exactly one call of the ten-float draw overload
		// with this very region.
		Batch batch = mock(Batch.class);
		actor.draw(batch, 1);
		verify(batch).draw(same(region), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), anyFloat());
	}

	/** Checks that a dialog's full-screen backdrop is drawn under its board. */
	protected static void assertUnder(Object dialog, String backdrop, String board) {
		// Children with a higher z-index draw later, so the backdrop's index must be the lower
		// one.
		assertTrue(((Actor) field(dialog, backdrop)).getZIndex() < ((Actor) field(dialog, board)).getZIndex());
	}

	protected static void assertFreed(Texture texture) {
		// Disposing a libGDX texture resets its GL handle to 0, so a zero handle shows it was
		// freed.
		assertEquals(0, texture.getTextureObjectHandle());
	}

	protected static void assertFreed(Skin skin) {
		// The skin's default font texture stands in for the whole skin.
		assertFreed(skin.getFont("default-font").getRegion().getTexture());
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the runtime class, so fields declared in a superclass
			// are not found.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			// Turns a wrong field name into a test failure rather than a checked exception.
			throw new AssertionError(e);
		}
	}

	protected static GameAssets assets() {
		return GameAssets.getInstance();
	}

	protected static GameProgressStore progress() {
		return GameProgressStore.getInstance();
	}
}
