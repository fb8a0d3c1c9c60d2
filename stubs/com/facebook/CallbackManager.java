// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): hands an activity result to the handler registered for its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager
{
    public interface ResultHandler
    {
        void onActivityResult( int resultCode, Intent data );
    }

    public static class Factory
    {
        public static CallbackManager create()
        {
            return new CallbackManager();
        }
    }

    private final Map<Integer, ResultHandler> _handlers = new HashMap<Integer, ResultHandler>();

    public void registerCallback( int requestCode, ResultHandler handler )
    {
        _handlers.put( requestCode, handler );
    }

    public boolean onActivityResult( int requestCode, int resultCode, Intent data )
    {
        ResultHandler handler = _handlers.get( requestCode );
        if (handler == null) return false;
        handler.onActivityResult( resultCode, data );
        return true;
    }
}
