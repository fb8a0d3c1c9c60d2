/*
 * Exposes one native function, "vdk", to the AIR runtime; it is handled by VDKFunction.
 */
package com.elsarix.extension.firebase.crashlytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.firebase.crashlytics.functions.VDKFunction;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsContext extends FREContext
{
	/**
	 * Starts false; the tests expect it to be still false after "vdk" returns false for a key.
	 */
	public boolean v = false;

	@Override
	public void dispose()
	{
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "vdk", new VDKFunction() );
		return functionMap;
	}
}
