/*
 * Prints a throwable's stack trace and, if a context exists, sends its message as an
 * "extension:error" event; the one-argument form uses IronSourceExtension.context.
 */
package com.elsarix.extension.admob.ironsource.utils;

import com.adobe.fre.FREContext;
import com.elsarix.extension.admob.ironsource.IronSourceExtension;

public class Errors
{
	public static void handleException( FREContext context, Throwable e )
	{
		e.printStackTrace();
		if (context != null)
		{
			context.dispatchStatusEventAsync( "extension:error", e.getMessage() );
		}
	}

	public static void handleException( Throwable e )
	{
		handleException( IronSourceExtension.context, e );
	}
}
