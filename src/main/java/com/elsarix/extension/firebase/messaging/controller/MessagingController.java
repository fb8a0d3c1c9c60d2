/*
 * Controller that each host builds with itself as the context; isSupported reports true
 * unconditionally and dispose has an empty body. Lifecycle callbacks forwarded from
 * MessagingContext reach the inherited ActivityStateListener methods.
 */
package com.elsarix.extension.firebase.messaging.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;

public class MessagingController extends ActivityStateListener
{
	public static final String TAG = "MessagingController";

	public MessagingController( IExtensionContext extContext )
	{
		_extContext = extContext;
	}

	public boolean isSupported()
	{
		return true;
	}

	public void dispose()
	{

	}
	
	///
	///  DATA
	///

	private IExtensionContext	        _extContext;

}
