/*
 * The application extension's AIR context. getFunctions builds a fresh map with the single
 * setAutoStart entry on each call, and dispose has nothing to release.
 */
package com.elsarix.extension.application;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.application.functions.SetAutoStartFunction;

import java.util.HashMap;
import java.util.Map;

public class ApplicationContext extends FREContext
{
	public boolean v = false;

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put( "setAutoStart", new SetAutoStartFunction() );
		return functionMap;
	}

	@Override
	public void dispose()
	{
	}
}
