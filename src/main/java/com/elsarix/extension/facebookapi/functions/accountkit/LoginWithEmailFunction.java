/*
 * Starts an email login through the account kit, using the first argument as the address, and
 * returns the boolean it reports as an FREObject.
 */
package com.elsarix.extension.facebookapi.functions.accountkit;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;

public class LoginWithEmailFunction implements FREFunction 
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
                // A null first argument is passed on as a null email instead of causing an
                // exception here.
                String email = args[0] == null ? null : args[0].getAsString();
				success = ctx.accountKit().loginWithEmail( email );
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
