/*
 * Wraps a message dialog's post id as JSON; a null id gives "{}".
 */
package com.elsarix.extension.facebookapi.events;

public class MessageDialogEvent extends FacebookAPIEvent
{
    public static String formatForEvent( String postId )
    {
        return format( "postId", postId );
    }
}
