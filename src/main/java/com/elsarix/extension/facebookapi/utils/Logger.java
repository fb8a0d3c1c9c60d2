/*
 * Writes debug logs through the shared LogUtil under the Facebook extension's id, passing the tag,
 * message and arguments on.
 */
package com.elsarix.extension.facebookapi.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.facebookapi.FacebookAPIExtension;

public class Logger
{
    public static void d( String tag, String message, Object... args )
    {
        LogUtil.d( FacebookAPIExtension.ID, tag, message, args );
    }
}
