/*
 * Returns the display's horizontal pixel density (xdpi) to ActionScript as a Number, read from the
 * activity's default display. Before measuring, it switches the activity window to fullscreen as a
 * side effect.
 */
package com.zenlarel.mobile.extensions.functions;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDevicePPIFunction implements FREFunction {

    public static final String TAG = "GetDevicePPIFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects)
    {
        Window window = freContext.getActivity().getWindow();
        // The fullscreen flag is set on every call and is not cleared here, so calling this
        // changes the window's layout.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed DisplayMetrics object in place.
        freContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Log.i(TAG,"Device XDPI: " + metrics.xdpi);
        Log.i(TAG,"Device YDPI: " + metrics.ydpi);

        // Only xdpi is returned, widened from float to double. ydpi is only logged, so a device
        // with unequal densities reports just its horizontal value.
        double ppi = metrics.xdpi;

        // Return the horizontal pixel density
        FREObject result = null;
        try {
            result = FREObject.newObject(ppi);
        } catch (FREWrongThreadException e) {
        }
        return result;
    }



}
