// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): an Open Graph action with its objects and photos.
package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

public final class ShareOpenGraphAction
{
    private String _actionType;
    private final Map<String, Object> _values = new HashMap<String, Object>();

    public static final class Builder
    {
        private final ShareOpenGraphAction _action = new ShareOpenGraphAction();

        public Builder setActionType( String actionType )
        {
            _action._actionType = actionType;
            return this;
        }

        public Builder putObject( String key, ShareOpenGraphObject value )
        {
            _action._values.put( key, value );
            return this;
        }

        public Builder putPhoto( String key, SharePhoto value )
        {
            _action._values.put( key, value );
            return this;
        }

        public ShareOpenGraphAction build()
        {
            return _action;
        }
    }
}
