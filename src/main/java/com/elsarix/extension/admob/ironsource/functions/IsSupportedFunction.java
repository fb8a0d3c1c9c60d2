/*
 * Tells the caller, as a boolean FREObject, whether the device runs API level 14 (Ice Cream
 * Sandwich) or later.
 */
package com.elsarix.extension.admob.ironsource.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.ironsource.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject r = null;
		try
		{							
	        r = FREObject.newObject( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH );
        }
        catch (Exception e) { Errors.handleException( context, e ); }
		return r;
	}
	

}
