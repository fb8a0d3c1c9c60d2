// Stand-in for the vendor's licence check: no licence server is here, so it refuses every key.
package com.elsarix.core.utils;

import android.app.Activity;

public class VDK
{
	public static boolean v( Activity activity, String key, int extensionId )
	{
		return false;
	}
}
