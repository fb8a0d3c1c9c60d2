// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): why a Graph request failed.
package com.facebook;

public final class FacebookRequestError
{
    private final int _errorCode;
    private final String _errorMessage;

    public FacebookRequestError( int errorCode, String errorMessage )
    {
        _errorCode = errorCode;
        _errorMessage = errorMessage;
    }

    public int getErrorCode()
    {
        return _errorCode;
    }

    public String getErrorMessage()
    {
        return _errorMessage;
    }
}
