package com.elsarix.extension.facebookapi.utils;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

public class FacebookAPIFREUtils
{
    public static boolean hasOwnProperty( FREObject object, String name )
    {
        return object.getProperty( name ) != null;
    }

    /** Pairs each key with the value at its index, a String where the value is one, a Number otherwise. */
    public static Bundle keyValueArraysToBundleOfStringOrDouble( FREArray keys, FREArray values ) throws Exception
    {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keys.getLength(); i++)
        {
            String key = keys.getObjectAt( i ).getAsString();
            FREObject value = values.getObjectAt( i );
            try
            {
                bundle.putString( key, value.getAsString() );
            }
            catch (IllegalStateException notAString)
            {
                bundle.putDouble( key, value.getAsDouble() );
            }
        }
        return bundle;
    }
}
