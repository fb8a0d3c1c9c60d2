// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a login's token, with a current one that every live AccessTokenTracker hears of.
package com.facebook;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken
{
    private static AccessToken _current;

    private final String _token;
    private final String _userId;
    private final Set<String> _permissions;
    private final Date _expires;

    public AccessToken( String token, String userId, Collection<String> permissions, Date expires )
    {
        _token = token;
        _userId = userId;
        _permissions = new HashSet<String>( permissions );
        _expires = expires;
    }

    public static AccessToken getCurrentAccessToken()
    {
        return _current;
    }

    public static void setCurrentAccessToken( AccessToken accessToken )
    {
        AccessToken old = _current;
        _current = accessToken;
        AccessTokenTracker.changed( old, accessToken );
    }

    public String getToken()
    {
        return _token;
    }

    public String getUserId()
    {
        return _userId;
    }

    public Set<String> getPermissions()
    {
        return _permissions;
    }

    public Date getExpires()
    {
        return _expires;
    }
}
