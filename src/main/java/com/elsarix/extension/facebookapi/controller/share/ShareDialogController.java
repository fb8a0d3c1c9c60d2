package com.elsarix.extension.facebookapi.controller.share;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.facebook.CallbackManager;

/**
 * Holds what a share dialog needs; the program shows no share dialog yet.
 */
public class ShareDialogController extends ActivityStateListener
{
	public ShareDialogController( IExtensionContext context, CallbackManager callbackManager )
	{
		_extContext = context;
		_callbackManager = callbackManager;
	}

	public void dispose()
	{
		_extContext = null;
		_callbackManager = null;
	}

	private IExtensionContext _extContext;
	private CallbackManager _callbackManager;
}
