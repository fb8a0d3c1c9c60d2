/*
 * Prints a throwable's stack trace and, while the extension has a context, sends its message as an
 * "extension:error" status event.
 */
package com.elsarix.extension.application.utils;

import com.elsarix.extension.application.ApplicationExtension;

public class Errors
{
	public static void handleException( Throwable e )
	{
		e.printStackTrace();
		if (ApplicationExtension.context != null)
		{
			ApplicationExtension.context.dispatchStatusEventAsync( "extension:error", e.getMessage() );
		}
	}
}
