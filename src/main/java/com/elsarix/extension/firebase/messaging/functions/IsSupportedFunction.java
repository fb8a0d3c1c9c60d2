/*
 * Reports support to ActionScript as an FREObject boolean true without consulting the controller;
 * on failure the exception goes to Errors.handleException and null is returned.
 */
package com.elsarix.extension.firebase.messaging.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.messaging.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( true );
		}
		catch (Exception e)
		{
			Errors.handleException( (IExtensionContext) context, e );
		}
		return result;
	}
	
}
