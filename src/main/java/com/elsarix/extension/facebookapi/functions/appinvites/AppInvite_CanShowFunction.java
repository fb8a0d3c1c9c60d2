/*
 * Reports to the runtime, as a native boolean, whether an app invite dialog can be shown. The
 * controller is asked only when ctx.v is set; otherwise the answer is false. Any exception goes to
 * Errors.handleException, and the method then returns null instead of a boolean.
 */
package com.elsarix.extension.facebookapi.functions.appinvites;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.utils.Errors;

public class AppInvite_CanShowFunction
        implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;
        try
        {
            FacebookAPIContext ctx = (FacebookAPIContext)context;

            boolean canShow = false;
            if (ctx.v)
            {
                canShow = ctx.controller().appInvite().canShow();
            }
            result = FREObject.newObject( canShow );
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return result;
    }

}
