/*
 * Sets app-events user properties from one object argument holding parallel keys and values
 * arrays. FacebookAPIFREUtils turns these into a Bundle, which is passed to setUserProperties, and
 * the boolean result is returned as an FREObject.
 */
package com.elsarix.extension.facebookapi.functions.appevents;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.FacebookAPIFREUtils;

public class SetUserPropertiesFunction implements FREFunction 
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			FacebookAPIContext ctx = (FacebookAPIContext)context;
            boolean success = false;
			if (ctx.v)
			{
                // Both properties are cast to FREArray, so a non-array value in either one throws
                // a ClassCastException into the catch. The caller then gets null.
                Bundle properties = FacebookAPIFREUtils.keyValueArraysToBundleOfStringOrDouble(
                    (FREArray)args[0].getProperty( "keys" ),
                    (FREArray)args[0].getProperty( "values" )
                );
				
				success = ctx.controller().appEvents().setUserProperties( properties );
			}
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}

		return result;
	}

}
