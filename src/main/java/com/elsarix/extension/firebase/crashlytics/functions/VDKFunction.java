/*
 * Passes a string and an int from the ActionScript arguments to VDK.v along with the activity. It
 * returns the boolean outcome as an FREObject and also stores it in the CrashlyticsContext field
 * v.
 */
package com.elsarix.extension.firebase.crashlytics.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.VDK;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsContext;

public class VDKFunction
        implements FREFunction
{
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject result = null;

        // Defaults to false, so missing or unreadable arguments, or an exception from VDK.v, yield
        // false instead of an error.
        Boolean v = false;
        try
        {
            try
            {
                String did = args[0].getAsString();
                int eid = args[1].getAsInt();

            	v = VDK.v(context.getActivity(), did, eid);
            }
            catch (Exception e)
            {
            }
            // If wrapping fails, the result stays null, but the finally block still stores v on
            // the context.
            result = FREObject.newObject(v);
        }
        catch (Exception e)
        {
        }
        finally
        {
            ((CrashlyticsContext)context).v = v;
        }
        return result;
    }

}
