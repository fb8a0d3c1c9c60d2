// Stand-in for the Adobe AIR runtime: holds the AIR activity and hands its results and states to the listeners.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper
{
	public enum ActivityState
	{
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	private static final AndroidActivityWrapper _instance = new AndroidActivityWrapper();

	private final List<ActivityResultCallback> _resultListeners = new ArrayList<ActivityResultCallback>();
	private final List<StateChangeCallback> _stateListeners = new ArrayList<StateChangeCallback>();
	private Activity _activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper()
	{
		return _instance;
	}

	public Activity getActivity()
	{
		return _activity;
	}

	public void setActivity( Activity activity )
	{
		_activity = activity;
	}

	public void addActivityResultListener( ActivityResultCallback listener )
	{
		_resultListeners.add( listener );
	}

	public void removeActivityResultListener( ActivityResultCallback listener )
	{
		_resultListeners.remove( listener );
	}

	public void addActivityStateChangeListner( StateChangeCallback listener )
	{
		_stateListeners.add( listener );
	}

	public void removeActivityStateChangeListner( StateChangeCallback listener )
	{
		_stateListeners.remove( listener );
	}

	public void onActivityResult( int requestCode, int resultCode, Intent intent )
	{
		for (ActivityResultCallback listener : new ArrayList<ActivityResultCallback>( _resultListeners ))
			listener.onActivityResult( requestCode, resultCode, intent );
	}

	public void onActivityStateChanged( ActivityState state )
	{
		for (StateChangeCallback listener : new ArrayList<StateChangeCallback>( _stateListeners ))
			listener.onActivityStateChanged( state );
	}

	public void onConfigurationChanged( Configuration newConfig )
	{
		for (StateChangeCallback listener : new ArrayList<StateChangeCallback>( _stateListeners ))
			listener.onConfigurationChanged( newConfig );
	}
}
