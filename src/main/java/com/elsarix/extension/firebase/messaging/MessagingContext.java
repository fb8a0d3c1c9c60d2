/*
 * Adobe AIR extension context for messaging. On construction it registers with
 * AndroidActivityWrapper for activity results and lifecycle changes, and forwards them to a lazily
 * created MessagingController once one exists. getFunctions exposes the native functions to
 * ActionScript by name, dispatchEvent sends status events back asynchronously, and dispose
 * unregisters both listeners and disposes the controller.
 */
package com.elsarix.extension.firebase.messaging;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.messaging.controller.MessagingController;
import com.elsarix.extension.firebase.messaging.functions.ImplementationFunction;
import com.elsarix.extension.firebase.messaging.functions.IsSupportedFunction;
import com.elsarix.extension.firebase.messaging.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class MessagingContext extends FREContext implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
	public static final String TAG = "MessagingContext";


	public MessagingContext()
	{
		_controller = null;

		// Registration happens here, so the context starts receiving activity callbacks on
		// creation and keeps receiving them until dispose removes it.
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener(this);
		_aaw.addActivityStateChangeListner(this);
	}


	@Override
	public void dispose()
	{
		// Nulling _aaw after unregistering makes a second dispose skip this block.
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener(this);
			_aaw.removeActivityStateChangeListner(this);
			_aaw = null;
		}
		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}

	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// The keys are the names ActionScript calls; a name missing from this map cannot be called
		// from the ActionScript side.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "isSupported",                 new IsSupportedFunction() );
		functionMap.put( "version",                     new VersionFunction() );
		functionMap.put( "implementation",              new ImplementationFunction() );
		return functionMap;
	}


	/**
	 * Gets the controller object exposing all the native code functions for the extension
	 */
	public MessagingController controller()
	{
		// The controller is made on first request; until then the activity callbacks below find
		// null and drop the event.
		if (_controller == null)
		{
			_controller = new MessagingController(this);
		}

		return _controller;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (_controller != null)
		{
			_controller.onActivityResult(requestCode, resultCode, intent);
		}
	}


	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState activityState)
	{
		if (_controller != null) _controller.onActivityStateChanged(activityState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		if (_controller != null)
		{
			_controller.onConfigurationChanged(newConfig);
		}
	}


	@Override
	public void dispatchEvent(String type, String value)
	{
		try
		{
			// Exceptions from dispatching are swallowed, so a failed dispatch never reaches the
			// caller.
			dispatchStatusEventAsync(type, value);
		}
		catch (Exception e)
		{
		}
	}


	///
	///  DATA
	///

	private MessagingController _controller = null;
	private AndroidActivityWrapper _aaw;

}
