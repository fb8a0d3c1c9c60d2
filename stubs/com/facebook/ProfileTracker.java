// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): told each time the current profile changes.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker
{
    private static final List<ProfileTracker> _live = new ArrayList<ProfileTracker>();

    public ProfileTracker()
    {
        _live.add( this );
    }

    public void stopTracking()
    {
        _live.remove( this );
    }

    protected abstract void onCurrentProfileChanged( Profile oldProfile, Profile currentProfile );

    static void changed( Profile oldProfile, Profile currentProfile )
    {
        for (ProfileTracker tracker : new ArrayList<ProfileTracker>( _live ))
            tracker.onCurrentProfileChanged( oldProfile, currentProfile );
    }
}
