// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): photos and videos to share.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class ShareMediaContent extends ShareContent
{
    private final List<ShareMedia> _media = new ArrayList<ShareMedia>();

    public static final class Builder extends ShareContent.Builder<ShareMediaContent, Builder>
    {
        public Builder()
        {
            super( new ShareMediaContent() );
        }

        public Builder addMedium( ShareMedia medium )
        {
            content._media.add( medium );
            return this;
        }
    }
}
