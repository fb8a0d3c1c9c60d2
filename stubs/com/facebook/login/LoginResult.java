// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult
{
    private final AccessToken _accessToken;

    public LoginResult( AccessToken accessToken )
    {
        _accessToken = accessToken;
    }
}
