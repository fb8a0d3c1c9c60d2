// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): what the login screen answers,
// under the extra "account_kit_log_in_result": a token, an authorisation code, a cancel or an error.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountKitLoginResult implements Parcelable
{
    private final AccessToken _accessToken;
    private final String _authorizationCode;
    private final AccountKitError _error;
    private final boolean _cancelled;

    public AccountKitLoginResult( AccessToken accessToken, String authorizationCode, AccountKitError error, boolean cancelled )
    {
        _accessToken = accessToken;
        _authorizationCode = authorizationCode;
        _error = error;
        _cancelled = cancelled;
    }

    public AccessToken getAccessToken()
    {
        return _accessToken;
    }

    public String getAuthorizationCode()
    {
        return _authorizationCode;
    }

    public AccountKitError getError()
    {
        return _error;
    }

    public boolean wasCancelled()
    {
        return _cancelled;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel( Parcel out, int flags )
    {
        out.writeStringArray( new String[] {
                _accessToken == null ? null : _accessToken.getToken(), _accessToken == null ? null : _accessToken.getAccountId(),
                _authorizationCode, _error == null ? null : _error.getErrorType().name(),
                _error == null ? null : String.valueOf( _error.getDetailErrorCode() ), _error == null ? null : _error.getUserFacingMessage(),
                String.valueOf( _cancelled ) } );
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>()
    {
        public AccountKitLoginResult createFromParcel( Parcel in )
        {
            String[] s = in.createStringArray();
            return new AccountKitLoginResult( s[0] == null ? null : new AccessToken( s[0], s[1] ), s[2],
                    s[3] == null ? null : new AccountKitError( AccountKitError.Type.valueOf( s[3] ), Integer.parseInt( s[4] ), s[5] ),
                    Boolean.parseBoolean( s[6] ) );
        }

        public AccountKitLoginResult[] newArray( int size )
        {
            return new AccountKitLoginResult[ size ];
        }
    };
}
