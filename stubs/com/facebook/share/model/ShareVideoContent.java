// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a video to share.
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent
{
    private ShareVideo _video;

    public static final class Builder extends ShareContent.Builder<ShareVideoContent, Builder>
    {
        public Builder()
        {
            super( new ShareVideoContent() );
        }

        public Builder setVideo( ShareVideo video )
        {
            content._video = video;
            return this;
        }
    }
}
