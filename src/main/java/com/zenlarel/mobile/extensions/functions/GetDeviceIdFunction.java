/*
 * Looks up the TelephonyManager and returns its device id to ActionScript as a string, or null
 * when the id cannot be read.
 */
package com.zenlarel.mobile.extensions.functions;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceIdFunction implements FREFunction {

    public static final String TAG = "GetDeviceIdFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects)
    {
        TelephonyManager telephonyManager =
                ((TelephonyManager)freContext.getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));

        // Logs the manager instance so the service lookup can be confirmed.
        Log.i(TAG,"TelephonyManager: " + telephonyManager);

        // Without phone state rights (any app on Android 10 and later) there is no id: null
        String deviceId = null;
        try
        {
            // Only SecurityException is caught here. Any other exception from getDeviceId
            // propagates out of call.
            deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
        }

        Log.i(TAG,"DeviceId: " + deviceId);

        // Return the device id
        FREObject result = null;
        try
        {
            // FREObject.newObject must run on the runtime's thread. On FREWrongThreadException,
            // call returns Java null instead of a wrapped string.
            result = FREObject.newObject(deviceId);
        } catch (FREWrongThreadException e) {
        }
        return result;
    }

}
