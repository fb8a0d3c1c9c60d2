/*
 * Creates a fresh CrashlyticsContext on each createContext call and keeps only the latest one in a
 * static field, which dispose clears.
 */
package com.elsarix.extension.firebase.crashlytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CrashlyticsExtension implements FREExtension
{
	private static CrashlyticsContext context;

	public FREContext createContext( String type )
	{
		context = new CrashlyticsContext();
		return context;
	}

	public void dispose()
	{
		context = null;
	}

	public void initialize()
	{
	}
}
