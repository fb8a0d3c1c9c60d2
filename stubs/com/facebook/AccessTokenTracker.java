// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): told each time the current access token changes.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker
{
    private static final List<AccessTokenTracker> _live = new ArrayList<AccessTokenTracker>();

    public AccessTokenTracker()
    {
        _live.add( this );
    }

    public void stopTracking()
    {
        _live.remove( this );
    }

    protected abstract void onCurrentAccessTokenChanged( AccessToken oldAccessToken, AccessToken currentAccessToken );

    static void changed( AccessToken oldAccessToken, AccessToken currentAccessToken )
    {
        for (AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>( _live ))
            tracker.onCurrentAccessTokenChanged( oldAccessToken, currentAccessToken );
    }
}
