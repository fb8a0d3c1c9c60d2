/*
 * Writes debug logs through LogUtil under the fixed id "com.elsarix.Message".
 */
package com.elsarix.extension.message.utils;

import com.elsarix.core.utils.LogUtil;

public class Logger
{
	public static void d( String tag, String message, Object... args )
	{
		LogUtil.d( "com.elsarix.Message", tag, message, args );
	}
}
