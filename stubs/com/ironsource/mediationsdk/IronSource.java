// Stand-in for the IronSource ad SDK (an ad service, not to be had here): keeps what it is told and logs it.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

public class IronSource
{
	public static final String TAG = "IronSource";

	private static boolean _consent;
	private static boolean _resumed;

	public static void setConsent( boolean consent )
	{
		_consent = consent;
		Log.i( TAG, "consent " + _consent );
	}

	public static void onResume( Activity activity )
	{
		_resumed = true;
		Log.i( TAG, "resumed " + _resumed );
	}

	public static void onPause( Activity activity )
	{
		_resumed = false;
		Log.i( TAG, "resumed " + _resumed );
	}
}
