// Stand-in for the IronSource ad SDK (an ad service, not to be had here): logs each integration check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

public class IntegrationHelper
{
	public static void validateIntegration( Activity activity )
	{
		Log.i( IronSource.TAG, "validateIntegration " + activity.getClass().getName() );
	}
}
