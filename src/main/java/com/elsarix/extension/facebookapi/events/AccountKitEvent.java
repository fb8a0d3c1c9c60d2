/*
 * Turns Account Kit results into the JSON strings carried by extension events, each method passing
 * key-value pairs to the inherited format, which leaves out any null value.
 */
package com.elsarix.extension.facebookapi.events;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;

public class AccountKitEvent extends FacebookAPIEvent
{
    public static String formatForEvent()
    {
        return format();
    }

    public static String formatAccountForEvent( Account account )
    {
        // A missing phone number becomes null and is therefore left out of the JSON, as is a null
        // email.
        return format( "accountId", account.getId(),
                       "phoneNumber", account.getPhoneNumber() == null ? null : account.getPhoneNumber().toString(),
                       "email", account.getEmail() );
    }

    public static String formatAccessTokenForEvent( AccessToken accessToken )
    {
        return format( "accessToken", accessToken.getToken(), "accountId", accessToken.getAccountId() );
    }

    public static String formatCodeForEvent( String authorisationCode )
    {
        return format( "code", authorisationCode );
    }
}
