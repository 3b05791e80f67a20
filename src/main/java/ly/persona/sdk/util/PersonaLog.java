/*
 * Writes SDK messages to the Android log at info or error level under a fixed tag.
 */
package ly.persona.sdk.util;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class PersonaLog {

	private static final String TAG = "PersonaSdk";

	public static void i(String message) {
		// String.valueOf logs a null message as the text "null".
		Log.i(TAG, String.valueOf(message));
	}

	public static void e(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
