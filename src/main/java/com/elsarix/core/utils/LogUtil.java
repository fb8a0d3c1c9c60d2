/*
 * Logs under the extension id as the Android tag, with the caller's tag and "::" in front of the
 * message. String.format runs only when args are given, so ("T", "100%") logs "T::100%".
 */
package com.elsarix.core.utils;

import android.util.Log;

public class LogUtil
{
	public static void d( String extensionId, String tag, String message, Object... args )
	{
		Log.d( extensionId, format( tag, message, args ) );
	}

	public static void i( String extensionId, String tag, String message, Object... args )
	{
		Log.i( extensionId, format( tag, message, args ) );
	}

	private static String format( String tag, String message, Object... args )
	{
		return tag + "::" + (args == null || args.length == 0 ? message : String.format( message, args ));
	}
}
