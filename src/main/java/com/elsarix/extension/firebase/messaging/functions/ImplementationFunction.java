/*
 * Returns Messaging.IMPLEMENTATION to ActionScript as an FREObject string; if creating the object
 * throws, the exception goes to Errors.handleException and null is returned.
 */
package com.elsarix.extension.firebase.messaging.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.messaging.Messaging;
import com.elsarix.extension.firebase.messaging.utils.Errors;

public class ImplementationFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject object = null;
		try
		{
			object = FREObject.newObject( Messaging.IMPLEMENTATION );
		}
		catch (Exception e)
		{
			// The cast requires the calling FREContext to also implement IExtensionContext, as
			// MessagingContext does.
			Errors.handleException( (IExtensionContext) context, e );
		}
		return object;
	}
	
}
