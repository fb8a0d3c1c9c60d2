// Stand-in for the Adobe AIR runtime: an extension context, whose status events go to the host's log.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext
{
	/** The log tag under which the host receives every status event, as "code level". */
	public static final String EVENT_TAG = "AIRStatusEvent";

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		Log.i( EVENT_TAG, code + " " + level );
	}
}
