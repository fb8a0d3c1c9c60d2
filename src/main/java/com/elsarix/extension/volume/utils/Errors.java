/*
 * Prints a failure's stack trace and, when the volume extension's current context can dispatch
 * events, sends the message as "extension:error"; a null context fails the instanceof check.
 */
package com.elsarix.extension.volume.utils;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.volume.VolumeExtension;

public class Errors
{

    public static void handleException(Throwable e)
    {
        e.printStackTrace();
        if (VolumeExtension.context instanceof IExtensionContext)
        {
            ((IExtensionContext) VolumeExtension.context).dispatchEvent("extension:error", e.getMessage());
        }
    }

}
