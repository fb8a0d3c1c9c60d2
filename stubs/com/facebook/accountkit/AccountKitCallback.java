// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here).
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT>
{
    void onSuccess( RESULT result );

    void onError( AccountKitError error );
}
