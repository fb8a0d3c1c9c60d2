/*
 * Builds a readable device name from Build.MANUFACTURER and Build.MODEL and returns it to
 * ActionScript as a string. call logs before and after the lookup and returns null if wrapping
 * fails on the wrong thread.
 */
package com.zenlarel.mobile.extensions.functions;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetDeviceNameFunction implements FREFunction {

    public static final String TAG = "GetDeviceNameFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {

        Log.i(TAG,"About to get DeviceName");
        String deviceName = getDeviceName();
        Log.i(TAG,"DeviceName is: " + deviceName);

        // Return the device name
        FREObject result = null;
        try {
            result = FREObject.newObject(deviceName);
        } catch (FREWrongThreadException e) {
        }
        return result;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Null Build fields are replaced by placeholders, so startsWith and concatenation below
        // cannot fail.
        if (manufacturer == null)
            manufacturer = "EmptyManufacturer";

        if (model == null)
            model = "EmptyModel";

        // Avoids repeating the maker when the model already starts with it. Maker "Google" and
        // model "Pixel 7" give "Google Pixel 7", while maker "samsung" and model "samsung-x" give
        // "Samsung-x". The match is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged, so "lg" becomes "Lg".
     * Null or empty input gives "".
     */
    private String capitalize(String s)
    {
        if (s == null || s.length() == 0) {
            return "";
        }

        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
