/*
 * Wraps a share's post id as JSON, or "{}" when the id is null.
 */
package com.elsarix.extension.facebookapi.events;

public class ShareAPIEvent extends FacebookAPIEvent
{
    public static String formatForEvent( String postId )
    {
        return format( "postId", postId );
    }
}
