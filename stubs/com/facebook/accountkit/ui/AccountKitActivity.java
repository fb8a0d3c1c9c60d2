// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): the login screen, where the person
// confirms or types the phone number or email. It answers a token, which becomes the current
// one, or an authorisation code, as the configuration's response type asks.
package com.facebook.accountkit.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookActivity;
import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;

import java.util.UUID;

public class AccountKitActivity extends FacebookActivity
{
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType
    {
        CODE, TOKEN
    }

    private AccountKitConfiguration _configuration;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        _configuration = (AccountKitConfiguration) getIntent().getSerializableExtra( ACCOUNT_KIT_ACTIVITY_CONFIGURATION );
        boolean phone = _configuration.loginType == LoginType.PHONE;
        getIntent().putExtra( EXTRA_PROMPT, phone ? "phone number" : "email" )
                .putExtra( EXTRA_INPUT, phone ? _configuration.initialPhoneNumber : _configuration.initialEmail );
        super.onCreate( savedInstanceState );
    }

    @Override
    protected Intent answer( String input, String error )
    {
        AccountKitLoginResult result;
        if (input == null)
            result = new AccountKitLoginResult( null, null, null, true );
        else if (error != null)
            result = new AccountKitLoginResult( null, null, new AccountKitError( AccountKitError.Type.ARGUMENT_ERROR, 2, error ), false );
        else if (_configuration.responseType == ResponseType.TOKEN)
        {
            String accountId = UUID.randomUUID().toString();
            AccessToken accessToken = new AccessToken( UUID.randomUUID().toString(), accountId );
            boolean phone = _configuration.loginType == LoginType.PHONE;
            AccountKit.loggedIn( accessToken, new Account( accountId, phone ? new PhoneNumber( "", input, null ) : null, phone ? null : input ) );
            result = new AccountKitLoginResult( accessToken, null, null, false );
        }
        else
            result = new AccountKitLoginResult( null, UUID.randomUUID().toString(), null, false );
        return new Intent().putExtra( "account_kit_log_in_result", result );
    }
}
