/*
 * Logs a custom app event from a JSON string argument. It parses the string, reads eventName,
 * valueToSum and parameters, converts parameters to a Bundle, and returns logEvent's boolean as an
 * FREObject.
 */
package com.elsarix.extension.facebookapi.functions.appevents;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.FacebookAPIJSONUtils;

import org.json.JSONObject;

public class LogEventFunction implements FREFunction 
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		boolean success = false; 
		try
		{
			FacebookAPIContext ctx = (FacebookAPIContext)context;
			if (ctx.v)
			{
				String eventObjectJSON = args[0].getAsString();
				
				JSONObject eventObject = new JSONObject( eventObjectJSON );
				
				// org.json throws when any of these three keys is missing or has the wrong type,
				// so all three are required. For example, JSON without valueToSum ends in the
				// catch.
				String eventName = eventObject.getString( "eventName" );
				double valueToSum = eventObject.getDouble( "valueToSum" );
				Bundle params = FacebookAPIJSONUtils.bundleFromJSONObject( eventObject.getJSONObject( "parameters" ) );
				
				success = ctx.controller().appEvents().logEvent( eventName, valueToSum, params );
			}
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			// This uses the overload that also receives the context, unlike most other functions
			// here.
			Errors.handleException( context, e );
		}

		return result;
	}

}
