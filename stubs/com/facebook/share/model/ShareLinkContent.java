// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a link to share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Its own fields have no getters in this stub, unlike the SDK, which can read back the quote and
 * the others.
 */
public final class ShareLinkContent extends ShareContent
{
    private String _contentDescription;
    private String _contentTitle;
    private Uri _imageUrl;
    private String _quote;

    public static final class Builder extends ShareContent.Builder<ShareLinkContent, Builder>
    {
        public Builder()
        {
            super( new ShareLinkContent() );
        }

        public Builder setContentDescription( String contentDescription )
        {
            content._contentDescription = contentDescription;
            return this;
        }

        public Builder setContentTitle( String contentTitle )
        {
            content._contentTitle = contentTitle;
            return this;
        }

        public Builder setImageUrl( Uri imageUrl )
        {
            content._imageUrl = imageUrl;
            return this;
        }

        public Builder setQuote( String quote )
        {
            content._quote = quote;
            return this;
        }
    }
}
