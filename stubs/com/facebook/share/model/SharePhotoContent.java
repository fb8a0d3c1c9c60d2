// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): photos to share.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent extends ShareContent
{
    private final List<SharePhoto> _photos = new ArrayList<SharePhoto>();

    public static final class Builder extends ShareContent.Builder<SharePhotoContent, Builder>
    {
        public Builder()
        {
            super( new SharePhotoContent() );
        }

        public Builder addPhoto( SharePhoto photo )
        {
            content._photos.add( photo );
            return this;
        }
    }
}
