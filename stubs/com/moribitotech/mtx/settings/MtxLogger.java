// Stands in for the MTX helper library, which no registry serves: own code, worked out from its callers.
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class MtxLogger {

	/**
	 * Turns the application's log output on (info and errors) or off.
	 */
	public static void setLogs(boolean logs) {
		Gdx.app.setLogLevel(logs ? Application.LOG_INFO : Application.LOG_NONE);
	}
}
