// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a photo, from a URL or a bitmap.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto extends ShareMedia
{
    private Uri _imageUrl;
    private Bitmap _bitmap;

    public static final class Builder
    {
        private final SharePhoto _photo = new SharePhoto();

        public Builder setImageUrl( Uri imageUrl )
        {
            _photo._imageUrl = imageUrl;
            return this;
        }

        public Builder setBitmap( Bitmap bitmap )
        {
            _photo._bitmap = bitmap;
            return this;
        }

        public SharePhoto build()
        {
            return _photo;
        }
    }
}
