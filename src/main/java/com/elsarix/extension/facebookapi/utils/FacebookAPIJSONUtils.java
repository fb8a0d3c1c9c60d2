/*
 * Converts a JSON object into a Bundle by delegating to the Graph API request function's
 * conversion.
 */
package com.elsarix.extension.facebookapi.utils;

import android.os.Bundle;

import com.elsarix.extension.facebookapi.functions.graphapi.MakeRequestFunction;

import org.json.JSONObject;

public class FacebookAPIJSONUtils
{
    public static Bundle bundleFromJSONObject( JSONObject object )
    {
        return MakeRequestFunction.fromJson( object );
    }
}
