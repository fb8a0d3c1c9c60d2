// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): how the login screen logs in.
package com.facebook.accountkit.ui;

import com.facebook.accountkit.PhoneNumber;

import java.io.Serializable;

public final class AccountKitConfiguration implements Serializable
{
    final LoginType loginType;
    final AccountKitActivity.ResponseType responseType;
    String initialPhoneNumber;
    String initialEmail;

    private AccountKitConfiguration( LoginType loginType, AccountKitActivity.ResponseType responseType )
    {
        this.loginType = loginType;
        this.responseType = responseType;
    }

    public static class AccountKitConfigurationBuilder
    {
        private final AccountKitConfiguration _configuration;

        public AccountKitConfigurationBuilder( LoginType loginType, AccountKitActivity.ResponseType responseType )
        {
            _configuration = new AccountKitConfiguration( loginType, responseType );
        }

        public AccountKitConfigurationBuilder setInitialPhoneNumber( PhoneNumber phoneNumber )
        {
            _configuration.initialPhoneNumber = phoneNumber.toString();
            return this;
        }

        public AccountKitConfigurationBuilder setInitialEmail( String email )
        {
            _configuration.initialEmail = email;
            return this;
        }

        public AccountKitConfiguration build()
        {
            return _configuration;
        }
    }
}
