package com.elsarix.extension.facebookapi.events;

import com.facebook.FacebookRequestError;

public class GraphAPIRequestEvent extends FacebookAPIEvent
{
    /** The request's id with its result, a JSON object or array. */
    public static String formatForEvent( String requestId, Object result )
    {
        return format( "requestId", requestId, "result", result );
    }

    public static String formatErrorForEvent( String requestId, FacebookRequestError error )
    {
        return format( "requestId", requestId, "errorCode", error.getErrorCode(), "message", error.getErrorMessage() );
    }
}
