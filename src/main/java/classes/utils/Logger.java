/*
 * Sends messages to Android's log under one shared tag, at debug, info or error level.
 */
package classes.utils;

import android.util.Log;

/**
 * Debug output under one tag.
 */
public class Logger
{
	static final String TAG = "reim";

	public static void log(Object message)
	{
		Log.d(TAG, String.valueOf(message));
	}

	public static void println(String message)
	{
		Log.i(TAG, message);
	}

	public static void error(String message)
	{
		Log.e(TAG, message);
	}
}
