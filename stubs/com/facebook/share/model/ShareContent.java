// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): what every shared content holds.
package com.facebook.share.model;

import android.net.Uri;

import java.util.List;

public abstract class ShareContent
{
    Uri _contentUrl;
    List<String> _peopleIds;
    String _placeId;
    String _ref;
    ShareHashtag _shareHashtag;

    public Uri getContentUrl()
    {
        return _contentUrl;
    }

    public List<String> getPeopleIds()
    {
        return _peopleIds;
    }

    public String getPlaceId()
    {
        return _placeId;
    }

    public String getRef()
    {
        return _ref;
    }

    public abstract static class Builder<P extends ShareContent, E extends Builder<P, E>>
    {
        protected final P content;

        protected Builder( P content )
        {
            this.content = content;
        }

        @SuppressWarnings("unchecked")
        protected E self()
        {
            return (E) this;
        }

        public E setContentUrl( Uri contentUrl )
        {
            content._contentUrl = contentUrl;
            return self();
        }

        public E setPeopleIds( List<String> peopleIds )
        {
            content._peopleIds = peopleIds;
            return self();
        }

        public E setPlaceId( String placeId )
        {
            content._placeId = placeId;
            return self();
        }

        public E setRef( String ref )
        {
            content._ref = ref;
            return self();
        }

        public E setShareHashtag( ShareHashtag shareHashtag )
        {
            content._shareHashtag = shareHashtag;
            return self();
        }

        /**
         * Returns the same object the setters keep filling, so a later setter call changes content
         * already built, unlike the SDK, whose builders make a new object.
         */
        public P build()
        {
            return content;
        }
    }
}
