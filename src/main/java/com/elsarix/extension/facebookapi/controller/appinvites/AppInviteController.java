/*
 * Turns inbound and deferred app links into extension events, and can open the link of the app
 * that referred the user. activateApp inspects the host activity's current intent, logs its extras
 * and target URL, and dispatches "facebookapi:applink" when the SDK can build app link data from
 * it. fetchDeferredAppLink asks the SDK asynchronously and reports through
 * "facebookapi:applink:fetch:complete". The context and callback manager given at construction are
 * held until dispose clears them.
 */
package com.elsarix.extension.facebookapi.controller.appinvites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import bolts.AppLinks;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.AppLinkEvent;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.applinks.AppLinkData;
import com.facebook.share.model.AppInviteContent;

import org.json.JSONObject;

public class AppInviteController extends ActivityStateListener
{
	public static final String TAG = AppInviteController.class.getSimpleName();
	
	
	public AppInviteController( IExtensionContext context, CallbackManager callbackManager )
	{
		_extContext = context;
		_callbackManager = callbackManager;
	}


	
	
	/**
	 * Drops both references; the deferred fetch handler checks the context for null, so a fetch
	 * that finishes after this dispatches nothing.
	 */
	public void dispose() 
	{
		_extContext = null;
		_callbackManager = null;
	}
	
	
	
	
	
	public boolean canShow() 
	{
		Logger.d( TAG, "canShow()" );
		
		return false;
	}
	
	

	
	public boolean show( AppInviteContent content )
	{
		Logger.d( TAG, "show()" );
		
		return false;
	}
	
	

	
	/**
	 * Any Throwable, from the SDK or from a missing activity, is printed and swallowed, so the
	 * caller gets no sign of failure and no event.
	 */
	public void activateApp()
	{
		Logger.d( TAG, "activateApp()" );
	
		try
		{
			Intent intent = _extContext.getActivity().getIntent();
			if (intent != null)
			{
				Logger.d( TAG, "extras: %s", DebugUtil.bundleToString( intent.getExtras() ) );
	
				// Null when the intent carries no app link; the URL is only logged here and not
				// dispatched.
				Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent( _extContext.getActivity(), intent );
				if (targetUrl != null)
				{
					Logger.d( TAG, "App Link Target URL: %s", targetUrl.toString() );
				}
	
				Bundle applinkData = AppLinks.getAppLinkData( intent );
				Logger.d( TAG, "appLinkData: %s", DebugUtil.bundleToString( applinkData ) );
								
				// Null when the intent has no app link data, and then no event is dispatched.
				AppLinkData al = AppLinkData.createFromAlApplinkData( intent );
				if (al != null)
				{
					_extContext.dispatchEvent( "facebookapi:applink", AppLinkEvent.formatForEvent(al) );
				}
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	
	
	
	/**
	 * Expects an object shaped like {"referer_app_link": {"url": ...}} and returns true only once
	 * an ACTION_VIEW activity has been started for that url. A missing key returns false, and a
	 * JSON or launch exception goes to Errors.handleException and also returns false.
	 */
	public boolean openReferer( JSONObject refererAppLink )
	{
		boolean handled = false;
		Logger.d( TAG, "openReferer()" );
		
		try
		{
			if( refererAppLink.has( "referer_app_link" ) )
			{
				JSONObject o = refererAppLink.getJSONObject( "referer_app_link" );
				if( o.has( "url" ) ) 
				{
					Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse( o.getString( "url" ) ) );		
					_extContext.getActivity().startActivity( i );
					handled = true;
				}
			}
		}
		catch( Exception e )
		{
			Errors.handleException( e );
		}
		
		return handled;
	}
	
	
	
	
	
	/**
	 * True means only that the request was handed to the SDK without throwing; the data arrives
	 * later on the handler, possibly null, as the completion event.
	 */
	public boolean fetchDeferredAppLink()
	{
		boolean handled = false;
		Logger.d( TAG, "fetchDeferredAppLink()" );
		
		try
		{
			AppLinkData.fetchDeferredAppLinkData
			(
							
				_extContext.getActivity().getApplicationContext(),
				new AppLinkData.CompletionHandler()
				{
					@Override
					public void onDeferredAppLinkDataFetched( AppLinkData appLinkData )
					{
						Logger.d( TAG, "onDeferredAppLinkDataFetched( %s )", (appLinkData==null) ? "null" : appLinkData.getTargetUri().toString() );
						
						// Dispatched even for null data, so the caller always learns that the
						// fetch finished, unless the context was disposed while it ran.
						if (_extContext != null)
							_extContext.dispatchEvent( "facebookapi:applink:fetch:complete", AppLinkEvent.formatForEvent(appLinkData) );
					}
				}
			);
			handled = true;
		}
		catch( Exception e )
		{
			Errors.handleException( e );
		}

		return handled;
	}
	

	
	
	
	
	// PRIVATE / PROTECTED
	
	private IExtensionContext _extContext;
	private CallbackManager	  _callbackManager;
	
}
