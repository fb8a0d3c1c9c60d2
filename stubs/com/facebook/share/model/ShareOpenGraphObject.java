// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): an Open Graph object's properties.
package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

public final class ShareOpenGraphObject
{
    private final Map<String, String> _values = new HashMap<String, String>();

    public static final class Builder
    {
        private final ShareOpenGraphObject _object = new ShareOpenGraphObject();

        public Builder putString( String key, String value )
        {
            _object._values.put( key, value );
            return this;
        }

        public ShareOpenGraphObject build()
        {
            return _object;
        }
    }
}
