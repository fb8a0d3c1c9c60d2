/*
 * Builds a game request result as JSON, with the recipients list becoming a JSON array and null
 * values left out.
 */
package com.elsarix.extension.facebookapi.events;

import java.util.List;

public class GameRequestEvent extends FacebookAPIEvent
{
    public static String formatForEvent( String requestId, List<String> recipients )
    {
        return format( "requestId", requestId, "recipients", recipients );
    }
}
