package com.elsarix.core;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;

/**
 * The host activity's lifecycle, results and configuration changes, each a no-op that a
 * controller overrides where it cares.
 */
public class ActivityStateListener
{
	public void onStart() {}

	public void onRestart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onConfigurationChanged( Configuration newConfig ) {}

	public void onActivityResult( int requestCode, int resultCode, Intent data ) {}

	/** Calls the method above that answers the host's state. */
	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		switch (state)
		{
			case STARTED:   onStart();   break;
			case RESTARTED: onRestart(); break;
			case RESUMED:   onResume();  break;
			case PAUSED:    onPause();   break;
			case STOPPED:   onStop();    break;
			case DESTROYED: onDestroy(); break;
		}
	}
}
