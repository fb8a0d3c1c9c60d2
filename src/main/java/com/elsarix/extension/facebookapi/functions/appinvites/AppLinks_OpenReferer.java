/*
 * Parses app link data sent from ActionScript as JSON and passes it to the controller's
 * openReferer, returning that call's boolean result. When ctx.v is unset the argument is never
 * read and the answer is false.
 */
package com.elsarix.extension.facebookapi.functions.appinvites;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;

import org.json.JSONObject;

public class AppLinks_OpenReferer
        implements FREFunction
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
                // The argument must carry a dataJSON string; a missing argument or invalid JSON
                // throws, goes to Errors.handleException, and the method returns null.
                String appLinkDataJSON = args[0].getProperty( "dataJSON" ).getAsString();
                JSONObject appLinkData = new JSONObject( appLinkDataJSON );
                success = ctx.controller().appInvite().openReferer( appLinkData );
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
