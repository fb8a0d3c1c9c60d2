/*
 * Reports whether app events are supported by querying the controller's appEvents object and
 * wrapping the answer in a boolean FREObject.
 */
package com.elsarix.extension.facebookapi.functions.appevents;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;

public class IsSupportedFunction implements FREFunction 
{
    
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;
        try
        {
            FacebookAPIContext ctx = (FacebookAPIContext)context;
            boolean success = false;
            // When ctx.v is false, the controller is never touched and the caller receives false,
            // the same value an unsupported result gives.
            if (ctx.v)
            {
                success = ctx.controller().appEvents().isSupported() ;
            }
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        // This is null if an exception was caught.
        return result;
    }
    
    
}
