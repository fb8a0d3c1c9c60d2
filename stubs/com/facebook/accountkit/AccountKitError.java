// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): why a login or request failed.
package com.facebook.accountkit;

public final class AccountKitError
{
    public enum Type
    {
        LOGIN_INVALIDATED( "The login is not valid" ),
        ARGUMENT_ERROR( "An argument is missing" );

        private final String _message;

        Type( String message )
        {
            _message = message;
        }

        public String getMessage()
        {
            return _message;
        }
    }

    private final Type _type;
    private final int _detailErrorCode;
    private final String _userFacingMessage;

    public AccountKitError( Type type, int detailErrorCode, String userFacingMessage )
    {
        _type = type;
        _detailErrorCode = detailErrorCode;
        _userFacingMessage = userFacingMessage;
    }

    public Type getErrorType()
    {
        return _type;
    }

    public int getDetailErrorCode()
    {
        return _detailErrorCode;
    }

    public String getUserFacingMessage()
    {
        return _userFacingMessage;
    }
}
