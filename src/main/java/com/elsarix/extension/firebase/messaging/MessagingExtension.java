/*
 * AIR extension entry point: createContext builds a fresh MessagingContext on each call and keeps
 * the latest in a static field that dispose clears.
 */
package com.elsarix.extension.firebase.messaging;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MessagingExtension implements FREExtension
{

	private static MessagingContext context;

	/**
	 * The context type argument is ignored; every type gets the same kind of context.
	 */
	public FREContext createContext( String type )
	{
		context = new MessagingContext();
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
