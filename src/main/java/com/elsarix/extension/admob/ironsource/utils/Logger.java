/*
 * Debug logging for this extension through LogUtil, with the extension ID as the Android log tag.
 */
package com.elsarix.extension.admob.ironsource.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.admob.ironsource.IronSourceExtension;

public class Logger
{
	public static void d( String tag, String message, Object... args )
	{
		LogUtil.d( IronSourceExtension.ID, tag, message, args );
	}
}
