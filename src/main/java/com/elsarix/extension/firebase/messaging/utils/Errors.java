/*
 * Reports failures by printing the stack trace while DEBUG_ENABLED is set, then sending the
 * throwable's message to the extension context as an "extension:error" event; the one-argument
 * form uses the shared Messaging context.
 */
package com.elsarix.extension.firebase.messaging.utils;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.messaging.Messaging;

public class Errors
{
    private final static boolean DEBUG_ENABLED = true;


    public static void handleException(IExtensionContext context, Throwable e)
    {
        try
        {
            if (DEBUG_ENABLED)
            {
                e.printStackTrace();
            }
            if (context != null)
            {
                // Stays "unknown" only when e is null; a throwable without a message sends null.
                String message = "unknown";
                if (e != null)
                {
                    try
                    {
                        message = e.getMessage();
                    }
                    catch (Throwable t)
                    {
                    }
                }
                context.dispatchEvent("extension:error", message);
            }
        }
        catch (Exception e2)
        {
            // If dispatching fails, the original stack trace is printed instead.
            e.printStackTrace();
        }

    }

    public static void handleException(Throwable e)
    {
        handleException(Messaging.context, e);
    }

}
