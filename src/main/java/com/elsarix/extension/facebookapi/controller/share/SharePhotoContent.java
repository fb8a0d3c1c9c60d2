package com.elsarix.extension.facebookapi.controller.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;

/**
 * A photo of an Open Graph action, under its name, from a URL or a bitmap.
 */
public class SharePhotoContent
{
    public String name = null;
    public String imageUrl = null;
    public Bitmap bitmap = null;

    public SharePhoto toSharePhoto()
    {
        SharePhoto.Builder builder = new SharePhoto.Builder();
        if (imageUrl != null) builder.setImageUrl( Uri.parse( imageUrl ) );
        if (bitmap != null) builder.setBitmap( bitmap );
        return builder.build();
    }
}
