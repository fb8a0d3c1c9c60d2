/*
 * Serves as the AIR context of the IronSource extension, whose function map offers only
 * isSupported. The constructor creates an IronSourceController and then registers with the
 * AndroidActivityWrapper; from then on, activity results, state changes and configuration changes
 * are passed to the controller. dispose unregisters both listeners and disposes the controller,
 * nulling each, so a second dispose does nothing and the null checks drop later callbacks.
 * dispatchEvent lets the controller, through IExtensionContext, send status events.
 */
package com.elsarix.extension.admob.ironsource;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.ironsource.controller.IronSourceController;
import com.elsarix.extension.admob.ironsource.functions.IsSupportedFunction;

import java.util.HashMap;
import java.util.Map;

public class IronSourceContext extends FREContext implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
	public IronSourceContext()
	{
		// The controller exists before registration, so no wrapper callback can arrive while it is
		// still null.
		_controller = new IronSourceController( this );

		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
		_aaw.addActivityStateChangeListner( this );
	}

	@Override
	public void dispose()
	{
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener( this );
			_aaw.removeActivityStateChangeListner( this );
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
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "isSupported", new IsSupportedFunction() );
		return functionMap;
	}

	public IronSourceController controller()
	{
		return _controller;
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent intent )
	{
		if (_controller != null) _controller.onActivityResult( requestCode, resultCode, intent );
	}

	@Override
	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState activityState )
	{
		if (_controller != null) _controller.onActivityStateChanged( activityState );
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		if (_controller != null) _controller.onConfigurationChanged( newConfig );
	}

	@Override
	public void dispatchEvent( String type, String value )
	{
		dispatchStatusEventAsync( type, value );
	}

	private IronSourceController _controller;
	private AndroidActivityWrapper _aaw;
}
