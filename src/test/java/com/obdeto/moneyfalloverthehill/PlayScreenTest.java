/*
 * Tests the play screen on levels built from a chosen car and level number. The carry helper
 * teleports the car and its money instead of driving, dropMoney spills the money on the ground,
 * and driveToFinish repeats carry until the state leaves GAME_RUNNING. Together they cover track
 * growth, money counting, game over, the level-complete flow with its scoring, pause, the HUD
 * labels, and the disposal done by escape.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obdeto.moneyfalloverthehill.dialogs.LevelCompleteDialog;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.obdeto.moneyfalloverthehill.physics.PlayHud;
import com.obdeto.moneyfalloverthehill.physics.TrackBuilder;
import com.obdeto.moneyfalloverthehill.screens.LevelSelectScreen;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen;
import com.obdeto.moneyfalloverthehill.screens.PlayScreen.StateGame;

import org.junit.Test;

public class PlayScreenTest extends GameTest {

	private PlayScreen play;

	/**
	 * The warm-up reaches the menu first, and car 1 is chosen before the screen reads it.
	 */
	private PlayScreen play(int level) {
		frames(125);
		progress().setChosenCar(1);
		game.setScreen(new PlayScreen(game, "", level));
		frames(1);
		play = (PlayScreen) screen();
		return play;
	}

	private String label(String name) {
		PlayHud hud = field(play, "hud");
		return ((Label) field(hud, name)).getText().toString();
	}

	private Group dialog(String name) {
		return field(play, name);
	}

	/** Moves the car and the money on it, as driving would. */
	private void carry(float dx, float y) {
		// The same vertical shift is applied to every dynamic body, so the money keeps its place
		// on the car; only the chassis ends up exactly at height y.
		float dy = y - play.getVehicle().getChassis().getPosition().y;
		Array<Body> bodies = new Array<Body>();
		((World) field(play, "world")).getBodies(bodies);
		for (Body body : bodies) {
			if (body.getType() == BodyType.DynamicBody) {
				body.setTransform(body.getPosition().x + dx, body.getPosition().y + dy, 0);
			}
		}
	}

	/** Drops every money body on the ground, away from the car. */
	private void dropMoney() {
		// Places the money bodies one unit apart from x = 8 at height 8, then gives them 120
		// frames to fall and settle.
		Body[] money = play.getMoneyTracker().getBodies();
		for (int i = 0; i < money.length; i++) {
			money[i].setTransform(8 + i, 8, 0);
		}
		frames(120);
	}

	private void driveToFinish() {
		while (play.getState() == StateGame.GAME_RUNNING) {
			// Each step moves at most 20 units toward x = 217, just past the 216 m finish, with
			// one frame per step, until the finish changes the state.
			carry(Math.min(20, 217 - play.getVehicle().getChassis().getPosition().x), 12);
			frames(1);
		}
	}

	@Test
	public void trackGrowsSegmentBySegmentToTheFinish() {
		play(1);
		TrackBuilder track = field(play, "track");
		// Level 1 starts with 3 segments; moving the car one segment width of 24 adds one more.
		assertEquals(3, track.getSegmentCount());
		int before = track.getSegmentCount();
		carry(24, 12);
		frames(1);
		assertEquals(before + 1, track.getSegmentCount());

		driveToFinish();
		// Level 1 ends with 10 segments placed at x = 24, 48, ..., 240, with the finish ground at
		// 216.
		assertEquals(10, track.getSegmentCount());
		for (int i = 0; i < track.getSegments().size; i++) {
			assertEquals(24f * (i + 1), track.getSegments().get(i).getPosition().x, 0.001f);
		}
		assertEquals(216f, track.getGroundBody().getPosition().x, 0.001f);
		assertEquals(StateGame.GAME_LEVEL_END, play.getState());
	}

	@Test
	public void outlinesAreScaledToTheScreenWithTheirBaseAtZero() {
		// Outline points are scaled to the 24-unit segment width: layer 1 starts at x = -12 and
		// closes through (12, 0) and (-12, 0).
		Vector2[] layer = MainGame.getLevelLayout().getAllOutlines()[1];
		assertEquals(-12f, layer[0].x, 0.001f);
		assertEquals(2.7375f, layer[0].y, 0.001f);
		assertTrue(layer[layer.length - 2].epsilonEquals(12, 0));
		assertTrue(layer[layer.length - 1].epsilonEquals(-12, 0));
		for (Vector2[] outline : MainGame.getLevelLayout().getAllOutlines()) {
			for (Vector2 point : outline) {
				// Every point of every outline lies at y >= 0, within rounding.
				assertTrue(point.toString(), point.y > -0.001f);
			}
		}
	}

	@Test
	public void moneyIsDrawnAtTheSizeOfItsBox() {
		play(1);
		Body bill = play.getMoneyTracker().getBodies()[0];
		Vector2 corner = new Vector2();
		((PolygonShape) bill.getFixtureList().first().getShape()).getVertex(0, corner);
		// Vertex 0 of the box gives the half-width, so the sprite must be twice its absolute x.
		assertEquals(2 * Math.abs(corner.x), ((Sprite) bill.getUserData()).getWidth(), 0.001f);
	}

	@Test
	public void moneyBouncingOnTheGroundCountsOnce() {
		play(1);
		// One money body dropped on the ground counts once, even after 240 frames of bouncing, so
		// 12 becomes 11 and play goes on.
		play.getMoneyTracker().getBodies()[0].setTransform(12, 10, 0);
		frames(240);
		assertEquals(11, play.getMoneyTracker().getRemainingCount());
		assertEquals(StateGame.GAME_RUNNING, play.getState());
	}

	@Test
	public void completeDialogStarsFollowScoreOverTheLevelsDivisor() {
		frames(125);
		// Each case is level, score, expected filled stars. For example, level 5 scores 499, 500
		// and 900 give 1, 2 and 3 stars, and level 16 scores 1700 and 1800 give 2 and 3.
		int[][] cases = { { 5, 499, 1 }, { 5, 500, 2 }, { 5, 900, 3 }, { 10, 1100, 2 }, { 15, 1500, 2 }, { 16, 1700, 2 }, { 16, 1800, 3 } };
		for (int[] c : cases) {
			LevelCompleteDialog dialog = new LevelCompleteDialog((MenuScreen) screen(), c[0]);
			dialog.setScore(c[1], c[0]);
			dialog.show();
			int filled = 0;
			for (Actor actor : dialog.getChildren()) {
				// Only images using star1Region are counted as filled stars.
				if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == assets().star1Region) {
					filled++;
				}
			}
			assertEquals("level " + c[0] + ", $" + c[1], c[2], filled);
		}
	}

	@Test
	public void segmentCountFollowsTheLevel() {
		// Samples of segment count by level: level 5 has 10, levels 6 and 10 have 13, levels 11
		// and 15 have 17, and level 16 has 20.
		int[] levels = { 5, 6, 10, 11, 15, 16 };
		int[] counts = { 10, 13, 13, 17, 17, 20 };
		frames(125);
		progress().setChosenCar(1);
		for (int i = 0; i < levels.length; i++) {
			game.setScreen(new PlayScreen(game, "", levels[i]));
			assertEquals("level " + levels[i], counts[i], (int) field(screen(), "segmentCount"));
		}
	}

	@Test
	public void arrowButtonsDriveTheCar() {
		play(1);
		PlayHud hud = field(play, "hud");
		// Sixty frames holding right take the chassis past 1 m/s, and releasing the button turns
		// the motor off.
		touch(field(hud, "rightButton"), true);
		frames(60);
		assertTrue(play.getVehicle().getChassis().getLinearVelocity().x > 1);
		touch(field(hud, "rightButton"), false);
		assertFalse(play.getVehicle().mainJoint.isMotorEnabled());

		touch(field(hud, "leftButton"), true);
		frames(30);
		assertTrue(play.getVehicle().getRearWheel().getAngularVelocity() > 1);
	}

	@Test
	public void hudShowsDistanceMoneyLeftTotalAndLevel() {
		progress().setMoney(700);
		progress().setChosenCar(2);
		// Car 2, level 3 shows as level 23, the same 20-per-car numbering as level select.
		game.setScreen(new PlayScreen(game, "", 3));
		play = (PlayScreen) screen();
		frames(1);
		// The distance label ends in the level's 216 m length followed by a trailing space; the
		// travelled part varies.
		assertTrue(label("distanceLabel"), label("distanceLabel").matches("\\d+/216 m "));
		assertEquals("12", label("countLabel"));
		assertEquals("$700", label("moneyLabel"));
		assertEquals("Level : 23", label("levelLabel"));
	}

	@Test
	public void pauseMenuResumesRestartsAndLeaves() {
		play(2);
		tap(field(field(play, "hud"), "pauseButton"));
		frames(1);
		assertEquals(StateGame.GAME_PAUSED, play.getState());
		Group pause = dialog("pauseMenu");
		assertTrue(pause.isVisible());
		assertUnder(pause, "background", "panel");
		verify(host).onPauseChanged(true);

		tap(field(pause, "resumeButton"));
		assertEquals(StateGame.GAME_RUNNING, play.getState());
		assertFalse(pause.isVisible());
		frames(1);

		tap(field(field(play, "hud"), "pauseButton"));
		frames(1);
		// Restart replaces the screen with a new PlayScreen on the same level.
		tap(field(pause, "restartButton"));
		frames(1);
		assertNotSame(play, screen());
		assertEquals(2, (int) field(screen(), "levelNumber"));

		play = (PlayScreen) screen();
		frames(1);
		tap(field(field(play, "hud"), "pauseButton"));
		frames(1);
		// Reads the new screen's pause menu, since play now refers to the restarted screen.
		tap(field(dialog("pauseMenu"), "menuButton"));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void gameOverWhenAllMoneyHasLanded() {
		play(1);
		dropMoney();
		assertEquals(0, play.getMoneyTracker().getRemainingCount());
		assertEquals(StateGame.GAME_OVER, play.getState());
		Group gameOver = dialog("gameOverDialog");
		assertTrue(gameOver.isVisible());
		assertUnder(gameOver, "backdrop", "panel");

		// Restarting from game over also builds a new screen, which again ends in game over once
		// its money is dropped.
		tap(field(gameOver, "restartButton"));
		frames(1);
		assertNotSame(play, screen());
		play = (PlayScreen) screen();
		dropMoney();
		tap(field(dialog("gameOverDialog"), "levelSelectButton"));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void finishSavesScoreUnlocksNextLevelPaysBonusOnceAndShowsScore() {
		play(1);
		driveToFinish();
		int left = play.getMoneyTracker().getRemainingCount();
		// 200 frames let the finish sequence save the score and show the dialog; money is still
		// paid only once.
		frames(200);

		// The saved best score is one more than the money left, and level 2 gets a score of 1,
		// which unlocks it.
		assertEquals(left + 1, progress().getBestScore(1, 1));
		assertEquals(1, progress().getBestScore(2, 1));
		// Money starts at 0 here, so the total is the bills left times 100.
		assertEquals(left * 10 * 10, progress().getMoney());
		assertEquals("$" + left * 10 * 10, label("moneyLabel"));
		Group complete = dialog("scoreBoard");
		assertTrue(complete.isVisible());
		assertUnder(complete, "backdrop", "panel");
		assertEquals("$" + left * 10 * 10, ((Label) field(complete, "scoreLabel")).getText().toString());

		// Share hides the dialog and reports level 1 and the winnings to the host.
		tap(field(complete, "shareButton"));
		assertFalse(complete.isVisible());
		verify(host).updateScore(1, left * 10 * 10);

		frames(1);
		tap(field(complete, "nextButton"));
		assertEquals(2, (int) field(screen(), "levelNumber"));
	}

	@Test
	public void completeDialogLeavesToLevelSelect() {
		play(1);
		driveToFinish();
		frames(2);
		tap(field(dialog("scoreBoard"), "menuButton"));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void milestoneLevelsTellTheHost() {
		frames(125);
		// Building the screen is enough; level 8 does not notify the host, and level 19 does.
		new PlayScreen(game, "", 8);
		verify(host, never()).onMilestoneLevel();
		new PlayScreen(game, "", 19);
		verify(host).onMilestoneLevel();
	}

	@Test
	public void escapeReturnsToLevelSelectAndFreesThePlayScreen() {
		play(1);
		// The background texture is read before escape, because escape disposes the screen that
		// holds it.
		Texture background = ((Sprite) ((Body) field(play, "backgroundBody")).getUserData()).getTexture();
		key(Keys.ESCAPE);
		// Escape stops the car sound and frees the background, the skin, and both stages' actors.
		assertFalse(assets().carMusic.isPlaying());
		assertTrue(screen() instanceof LevelSelectScreen);
		assertFreed(background);
		assertFreed((Skin) field(play, "skin"));
		assertEquals(0, ((Stage) field(play, "hudStage")).getActors().size);
		assertEquals(0, play.getStage().getActors().size);
	}
}
