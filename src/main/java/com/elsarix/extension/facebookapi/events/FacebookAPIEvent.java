package com.elsarix.extension.facebookapi.events;

import org.json.JSONObject;

/**
 * What every event of the extension shares: a small JSON object, and the form of its errors.
 */
public class FacebookAPIEvent
{
    public static String formatErrorForEvent( int errorCode, String message )
    {
        return format( "errorCode", errorCode, "message", message );
    }

    /** A JSON object of the keys and values given in turn, null values left out; collections become JSON too. */
    protected static String format( Object... keysAndValues )
    {
        try
        {
            JSONObject object = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2)
                if (keysAndValues[i + 1] != null) object.put( (String) keysAndValues[i], JSONObject.wrap( keysAndValues[i + 1] ) );
            return object.toString();
        }
        catch (Exception e)
        {
            return "{}";
        }
    }
}
