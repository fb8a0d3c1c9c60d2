// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): a login's token.
package com.facebook.accountkit;

public final class AccessToken
{
    private final String _token;
    private final String _accountId;

    public AccessToken( String token, String accountId )
    {
        _token = token;
        _accountId = accountId;
    }

    public String getToken()
    {
        return _token;
    }

    public String getAccountId()
    {
        return _accountId;
    }
}
