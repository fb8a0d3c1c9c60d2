// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a video on the device.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareVideo extends ShareMedia
{
    private Uri _localUrl;

    public static final class Builder
    {
        private final ShareVideo _video = new ShareVideo();

        public Builder setLocalUrl( Uri localUrl )
        {
            _video._localUrl = localUrl;
            return this;
        }

        public ShareVideo build()
        {
            return _video;
        }
    }
}
