/*
 * Shows the SDK's game request dialog over the host activity and turns its outcome into one of
 * three "facebookapi:gamerequest:dialog:*" events. Each show call creates a dialog and registers
 * its callback on the shared callback manager passed in, through which the SDK routes the dialog
 * result back.
 */
package com.elsarix.extension.facebookapi.controller.games;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.GameRequestEvent;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

public class GameRequestController
{
	public static final String TAG = GameRequestController.class.getSimpleName();
	
	
	public GameRequestController( IExtensionContext context, CallbackManager callbackManager )
	{
		_extContext = context;
		_callbackManager = callbackManager;
	}


	
	
	public void dispose() 
	{
		_extContext = null;
		_callbackManager = null;
	}
	
	
	
	
	
	public boolean canShow() 
	{
		Logger.d( TAG, "canShow()" );
		
		return GameRequestDialog.canShow();
	}
	
	

	
	/**
	 * Returns false without creating a dialog when the SDK reports it can't show one. True means
	 * only that the dialog was opened; whether a request was sent is reported later by event.
	 */
	public boolean show( GameRequestContent content )
	{
		boolean shown = false;
			
		Logger.d( TAG, "show()" );
		
		if( canShow() )
		{
			GameRequestDialog dialog = new GameRequestDialog( _extContext.getActivity() );
			dialog.registerCallback( _callbackManager, new FacebookCallback<GameRequestDialog.Result>() {

				@Override
				public void onSuccess( GameRequestDialog.Result result ) 
				{
					Logger.d( TAG, "onSuccess(): %s", result.getRequestId() );
					
					// Completion carries the request id and its recipient list.
					_extContext.dispatchEvent( "facebookapi:gamerequest:dialog:completed", GameRequestEvent.formatForEvent( result.getRequestId(), result.getRequestRecipients() ) );
				}

				@Override
				public void onCancel() 
				{
					Logger.d( TAG, "onCancel()" );
					
					_extContext.dispatchEvent( "facebookapi:gamerequest:dialog:cancelled", "" );
				}

				@Override
				public void onError( FacebookException error )
				{
					Logger.d( TAG, "onError( %s )",  error.getMessage() );
					
					// Reports code -1 together with the SDK's localized message.
					_extContext.dispatchEvent( "facebookapi:gamerequest:dialog:error", GameRequestEvent.formatErrorForEvent(-1, error.getLocalizedMessage()) );
				}
			});

			dialog.show( content );
			shown = true;
		}
		
		return shown;
	}
	
	

	
	
	
	
	
	// PRIVATE / PROTECTED
	
	private IExtensionContext _extContext;
	private CallbackManager	  _callbackManager;
	
}
