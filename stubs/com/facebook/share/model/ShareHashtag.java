// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a hashtag shown with shared content.
package com.facebook.share.model;

public final class ShareHashtag
{
    private String _hashtag;

    public static final class Builder
    {
        private final ShareHashtag _tag = new ShareHashtag();

        public Builder setHashtag( String hashtag )
        {
            _tag._hashtag = hashtag;
            return this;
        }

        public ShareHashtag build()
        {
            return _tag;
        }
    }
}
