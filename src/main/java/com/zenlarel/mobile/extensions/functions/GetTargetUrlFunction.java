/*
 * Returns to ActionScript the target URL that SlotaStartupActivity stored in
 * GeneralExtension.generalContext, which is the launch intent's data string.
 */
package com.zenlarel.mobile.extensions.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.zenlarel.mobile.extensions.GeneralExtension;

public class GetTargetUrlFunction implements FREFunction {

    public static final String TAG = "GetTargetUrlFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects)
    {
        // Reads shared static state written by the startup activity. If generalContext is null,
        // this throws NullPointerException.
        String targetUrl= GeneralExtension.generalContext.getTargetUrl();

        Log.i(TAG,"Returning targetUrl: " + targetUrl);

        // Return the target url
        FREObject result = null;
        try {
            // On FREWrongThreadException, call returns Java null.
            result = FREObject.newObject(targetUrl);
        } catch (FREWrongThreadException e) {
        }
        return result;
    }

}
