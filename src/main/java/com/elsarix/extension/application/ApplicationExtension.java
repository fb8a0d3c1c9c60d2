/*
 * Creates the application context and keeps it in the static context field, where Errors looks for
 * it; dispose clears that field.
 */
package com.elsarix.extension.application;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ApplicationExtension implements FREExtension
{
	public static String ID = "com.elsarix.Application";

	public static ApplicationContext context;

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		context = new ApplicationContext();
		return context;
	}

	@Override
	public void dispose()
	{
		context = null;
	}
}
