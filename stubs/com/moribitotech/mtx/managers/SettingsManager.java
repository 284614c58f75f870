// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Music, sound and vibration switches and the first-launch mark, kept in libGDX Preferences so
 * that they last between runs. A switch never written reads as off.
 */
public class SettingsManager {

	private static final String PREFERENCES_NAME = "mtx-settings";

	public static boolean isFirstLaunchDone() {
		return getPreferences().getBoolean("firstLaunchDone");
	}

	public static void setFirstLaunchDone(boolean done) {
		putBoolean("firstLaunchDone", done);
	}

	public static boolean isMusicOn() {
		return getPreferences().getBoolean("music");
	}

	public static void setMusic(boolean on) {
		putBoolean("music", on);
	}

	public static boolean isSoundOn() {
		return getPreferences().getBoolean("sound");
	}

	public static void setSound(boolean on) {
		putBoolean("sound", on);
	}

	public static void setVibration(boolean on) {
		putBoolean("vibration", on);
	}

	private static Preferences getPreferences() {
		return Gdx.app.getPreferences(PREFERENCES_NAME);
	}

	private static void putBoolean(String key, boolean value) {
		Preferences preferences = getPreferences();
		preferences.putBoolean(key, value);
		preferences.flush();
	}
}
