/*
 * Tests the garage screen reached by tapping Play on the menu. Steps go through the HUD's left and
 * right arrows, each followed by two frames. The tests cover cycling through seven cars with
 * wrap-around, wheels built per car, prices shown, buying a car, the popup shown when money only
 * equals the price, the motor direction of the arrows, and leaving by escape.
 */
package com.obdeto.moneyfalloverthehill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.obdeto.moneyfalloverthehill.dialogs.ContinueDialog;
import com.obdeto.moneyfalloverthehill.dialogs.InfoPopup;
import com.obdeto.moneyfalloverthehill.physics.CarSelectMenu;
import com.obdeto.moneyfalloverthehill.physics.Vehicle;
import com.obdeto.moneyfalloverthehill.screens.GameScreen;
import com.obdeto.moneyfalloverthehill.screens.LevelSelectScreen;
import com.obdeto.moneyfalloverthehill.screens.MenuScreen;

import org.junit.Before;
import org.junit.Test;

public class GarageTest extends GameTest {

	private GameScreen garage;
	private CarSelectMenu hud;

	@Before
	public void openGarage() {
		// After 125 frames the menu is on screen with its play button, the same warm-up the other
		// screen tests use.
		frames(125);
		tap(field(screen(), "playButton"));
		garage = (GameScreen) screen();
		hud = field(garage, "hud");
		frames(1);
	}

	/**
	 * Two frames after each tap let the screen rebuild for the newly chosen car before it is
	 * checked.
	 */
	private void step(String button) {
		tap(field(hud, button));
		frames(2);
	}

	/**
	 * Returns the first visible actor of the type among the stage's top-level actors, or null when
	 * none is visible.
	 */
	private <T extends Actor> T shown(Class<T> type) {
		for (Actor actor : garage.getStage().getActors()) {
			if (type.isInstance(actor) && actor.isVisible()) {
				return type.cast(actor);
			}
		}
		return null;
	}

	@Test
	public void arrowsStepThroughSevenCarsWithWrapAndRebuildTheirWheels() {
		// Left from car 1 wraps to car 7, and right from car 7 wraps back to 1.
		step("leftCarButton");
		assertEquals(7, progress().getChosenCar());
		step("rightCarButton");
		assertEquals(1, progress().getChosenCar());

		// Indexed by car minus one; for example, car 3 has a middle wheel but no last wheel, and
		// car 7 has both.
		int[] midWheels = { 0, 0, 1, 1, 1, 1, 1 };
		int[] lastWheels = { 0, 0, 0, 0, 1, 0, 1 };
		for (int car = 2; car <= 7; car++) {
			step("rightCarButton");
			assertEquals(car, progress().getChosenCar());
			Vehicle vehicle = garage.getVehicle();
			assertEquals("mid wheel of car " + car, midWheels[car - 1] == 1, vehicle.getMidWheel() != null);
			assertEquals("last wheel of car " + car, lastWheels[car - 1] == 1, vehicle.getLastWheel() != null);
		}
	}

	@Test
	public void directionButtonsTurnTheWheelsTheirWay() {
		touch(field(hud, "leftCarButton"), true);
		// Holding left gives the main joint a positive motor speed and holding right a negative
		// one.
		assertTrue(garage.getVehicle().mainJoint.getMotorSpeed() > 0);
		touch(field(hud, "leftCarButton"), false);
		frames(2);

		touch(field(hud, "rightCarButton"), true);
		assertTrue(garage.getVehicle().mainJoint.getMotorSpeed() < 0);
	}

	@Test
	public void carOutsideOneToSevenGetsCarOnesChassis() {
		// With chosen car 8, the vehicle is still built, with car one's chassis of three fixtures
		// and positive mass.
		progress().setChosenCar(8);
		World world = new World(new Vector2(0, -9.81f), true);
		Vehicle vehicle = new Vehicle(world, 0, 5, 4, 2);
		assertEquals(3, vehicle.getChassis().getFixtureList().size);
		assertTrue(vehicle.getChassis().getMass() > 0);
		world.dispose();
	}

	@Test
	public void carsTwoToSevenShowTheirPrice() {
		// Prices for cars 2 to 7, in the order right-arrow steps reach them from car 1.
		String[] prices = { "5000 $", "15000 $", "50000 $", "100000 $", "150000 $", "200000 $" };
		for (String price : prices) {
			step("rightCarButton");
			assertEquals(price, ((Label) field(hud, "statusLabel")).getText().toString());
		}
	}

	@Test
	public void carNotOwnedIsBoughtWhenMoneyIsAboveItsPrice() {
		// 6000 is above car 2's price of 5000, so confirming the purchase leaves 6000 - 5000 =
		// 1000 and opens level select.
		progress().setMoney(6000);
		step("rightCarButton");
		Actor panel = field(hud, "lockPanel");
		assertTrue(panel.isVisible());

		tap(panel);
		ContinueDialog dialog = shown(ContinueDialog.class);
		assertNotNull(dialog);
		assertUnder(dialog, "backdrop", "panel");
		tap(field(dialog, "continueButton"));

		assertEquals(1, progress().getCarOwned(2));
		assertEquals(1000, progress().getMoney());
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void carSevenCostsItsListedPrice() {
		// Car 7 costs 200000, so 250000 drops to 50000.
		progress().setMoney(250000);
		step("leftCarButton");
		tap(field(hud, "lockImage"));
		tap(field(shown(ContinueDialog.class), "continueButton"));
		assertEquals(50000, progress().getMoney());
	}

	@Test
	public void moneyAtThePriceOpensPopupThatCloses() {
		// Money exactly at the price does not buy the car; a popup opens instead, and owned status
		// and money stay unchanged.
		progress().setMoney(5000);
		step("rightCarButton");
		tap(field(hud, "statusLabel"));
		InfoPopup popup = shown(InfoPopup.class);
		assertNotNull(popup);
		assertUnder(popup, "background", "panel");
		assertNull(shown(ContinueDialog.class));

		tap(field(popup, "closeButton"));
		assertFalse(popup.isVisible());
		assertEquals(0, progress().getCarOwned(2));
		assertEquals(5000, progress().getMoney());
	}

	@Test
	public void middleOfOwnedCarOpensLevelSelect() {
		// Car 1 is owned after Play, so the middle overlay goes straight to level select.
		tap(field(hud, "backOverlay"));
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void escapeReturnsToMenuAndFreesTheGarage() {
		key(Keys.ESCAPE);
		assertTrue(screen() instanceof MenuScreen);
		// Escape disposes the garage: the skin's texture handle is zero and the stage is emptied.
		assertFreed((Skin) field(garage, "skin"));
		assertEquals(0, garage.getStage().getActors().size);
	}
}
