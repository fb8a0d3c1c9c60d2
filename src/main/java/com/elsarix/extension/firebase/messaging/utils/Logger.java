/*
 * Forwards debug and info messages to LogUtil under a fixed Firebase messaging log name, passing
 * the tag, format string and arguments through unchanged.
 */
package com.elsarix.extension.firebase.messaging.utils;

import com.elsarix.core.utils.LogUtil;

public class Logger
{

    public static void d(String tag, String message, Object... args)
    {
        LogUtil.d("com.google.firebase.messaging", tag, message, args);
    }


    public static void i(String tag, String message, Object... args)
    {
        LogUtil.i("com.google.firebase.messaging", tag, message, args);
    }

}
