// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): initialises at once, and keeps the
// current access token and account of the last login that answered with a token.
package com.facebook.accountkit;

import android.content.Context;

public final class AccountKit
{
    public interface InitializeCallback
    {
        void onInitialized();
    }

    private static boolean _initialized;
    private static AccessToken _accessToken;
    private static Account _account;

    public static void initialize( Context context, InitializeCallback callback )
    {
        _initialized = true;
        callback.onInitialized();
    }

    public static boolean isInitialized()
    {
        return _initialized;
    }

    public static AccessToken getCurrentAccessToken()
    {
        return _accessToken;
    }

    /** Called by the login screen when a login answers with a token. */
    public static void loggedIn( AccessToken accessToken, Account account )
    {
        _accessToken = accessToken;
        _account = account;
    }

    public static void logOut()
    {
        loggedIn( null, null );
    }

    public static void getCurrentAccount( AccountKitCallback<Account> callback )
    {
        if (_account != null)
            callback.onSuccess( _account );
        else
            callback.onError( new AccountKitError( AccountKitError.Type.LOGIN_INVALIDATED, 1, "Nobody is logged in" ) );
    }
}
