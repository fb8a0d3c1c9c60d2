/*
 * Turns app link data into an event string, converting the link's argument Bundle into JSON with
 * nested Bundles included.
 */
package com.elsarix.extension.facebookapi.events;

import android.os.Bundle;

import com.facebook.applinks.AppLinkData;

import org.json.JSONObject;

public class AppLinkEvent extends FacebookAPIEvent
{
    /** The link's target and, as dataJSON, all its data (what appLinks_openReferer takes back); "{}" for no link. */
    public static String formatForEvent( AppLinkData appLinkData )
    {
        if (appLinkData == null) return format();
        return format( "targetUrl", appLinkData.getTargetUri() == null ? null : appLinkData.getTargetUri().toString(),
                       "dataJSON", toJSON( appLinkData.getArgumentBundle() ).toString() );
    }

    /**
     * Recursive: a nested Bundle becomes a nested JSONObject and any other value goes through
     * JSONObject.wrap; a key whose put throws is skipped, and the remaining keys are still copied.
     */
    private static JSONObject toJSON( Bundle bundle )
    {
        JSONObject object = new JSONObject();
        for (String key : bundle.keySet())
        {
            Object value = bundle.get( key );
            try
            {
                object.put( key, value instanceof Bundle ? toJSON( (Bundle) value ) : JSONObject.wrap( value ) );
            }
            catch (Exception e)
            {
            }
        }
        return object;
    }
}
