/*
 * Reports a failure by printing its stack trace and sending its message to the AIR side as an
 * "extension:error" status event.
 */
package com.elsarix.extension.facebookapi.utils;

import com.adobe.fre.FREContext;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;

public class Errors
{
    public static void handleException( FREContext context, Throwable e )
    {
        e.printStackTrace();
        // With a null context the error is only printed.
        if (context != null)
        {
            context.dispatchStatusEventAsync( "extension:error", e.getMessage() );
        }
    }

    public static void handleException( Throwable e )
    {
        handleException( FacebookAPIExtension.context, e );
    }
}
