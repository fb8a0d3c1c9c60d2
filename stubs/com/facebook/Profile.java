// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): the user's profile, with a current one that every live ProfileTracker hears of.
package com.facebook;

public final class Profile
{
    private static Profile _current;

    private final String _id;
    private final String _name;

    public Profile( String id, String name )
    {
        _id = id;
        _name = name;
    }

    public static Profile getCurrentProfile()
    {
        return _current;
    }

    public static void setCurrentProfile( Profile profile )
    {
        Profile old = _current;
        _current = profile;
        ProfileTracker.changed( old, profile );
    }

    public String getId()
    {
        return _id;
    }

    public String getName()
    {
        return _name;
    }
}
