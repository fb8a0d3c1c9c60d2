// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a game request.
package com.facebook.share.model;

import java.util.List;

public final class GameRequestContent
{
    public enum ActionType
    {
        SEND, ASKFOR, TURN
    }

    public enum Filters
    {
        APP_USERS, APP_NON_USERS
    }

    private String _message;
    private List<String> _recipients;
    private String _data;
    private String _title;
    private ActionType _actionType;
    private Filters _filters;
    private String _objectId;

    public List<String> getRecipients()
    {
        return _recipients;
    }

    public static final class Builder
    {
        private final GameRequestContent _content = new GameRequestContent();

        public Builder setMessage( String message )
        {
            _content._message = message;
            return this;
        }

        public Builder setRecipients( List<String> recipients )
        {
            _content._recipients = recipients;
            return this;
        }

        public Builder setData( String data )
        {
            _content._data = data;
            return this;
        }

        public Builder setTitle( String title )
        {
            _content._title = title;
            return this;
        }

        public Builder setActionType( ActionType actionType )
        {
            _content._actionType = actionType;
            return this;
        }

        public Builder setFilters( Filters filters )
        {
            _content._filters = filters;
            return this;
        }

        public Builder setObjectId( String objectId )
        {
            _content._objectId = objectId;
            return this;
        }

        /**
         * Hands back the very object this builder keeps setting, so a setter called after build
         * still changes the built content, unlike the SDK, whose build makes a new object.
         */
        public GameRequestContent build()
        {
            return _content;
        }
    }
}
