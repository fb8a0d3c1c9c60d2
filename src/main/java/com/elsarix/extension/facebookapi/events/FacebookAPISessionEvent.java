/*
 * Builds the session event's JSON either from a Facebook access token and the current profile, or
 * from an error code and message.
 */
package com.elsarix.extension.facebookapi.events;

import com.facebook.AccessToken;
import com.facebook.Profile;

public class FacebookAPISessionEvent extends FacebookAPIEvent
{
    public static String formatForSessionEvent( AccessToken accessToken, Profile profile )
    {
        // Without a token only the profile id is sent; with no profile either, the result is "{}".
        if (accessToken == null) return format( "profileId", profile == null ? null : profile.getId() );
        // The permissions set becomes a JSON array through wrap, and the expiry is sent as
        // milliseconds since the epoch from Date.getTime.
        return format( "accessToken", accessToken.getToken(),
                       "userId", accessToken.getUserId(),
                       "permissions", accessToken.getPermissions(),
                       "expirationTimestamp", accessToken.getExpires().getTime(),
                       "profileId", profile == null ? null : profile.getId(),
                       "profileName", profile == null ? null : profile.getName() );
    }

    public static String formatForSessionErrorEvent( int errorCode, String message )
    {
        return formatErrorForEvent( errorCode, message );
    }
}
