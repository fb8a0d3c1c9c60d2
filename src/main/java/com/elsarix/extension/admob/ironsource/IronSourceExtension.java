/*
 * Entry point of the native extension: each createContext call builds a new IronSourceContext and
 * keeps it in a static field, which dispose clears.
 */
package com.elsarix.extension.admob.ironsource;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class IronSourceExtension implements FREExtension
{
    public static String  ID = "com.elsarix.IronSource";
    public static IronSourceContext context;
	
	
	@Override
	public void initialize()
	{
	}
	
	
	@Override
	public FREContext createContext( String contextType )
	{
		context = new IronSourceContext();
		return context;
	}
	
	
	@Override
	public void dispose()
	{
		context = null;
	}
	
}
