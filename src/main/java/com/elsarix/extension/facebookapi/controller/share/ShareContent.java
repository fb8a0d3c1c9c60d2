package com.elsarix.extension.facebookapi.controller.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

public class ShareContent
{
    public static final String TAG = ShareContent.class.getSimpleName();

    /**
     * Type strings that callers put in contentType; matching is exact and case-sensitive.
     */
    public static final String TYPE_LINK_CONTENT = "link_content";
    public static final String TYPE_PHOTO_CONTENT = "photo_content";
    public static final String TYPE_VIDEO_CONTENT = "video_content";
    public static final String TYPE_MEDIA_CONTENT = "media_content";
    public static final String TYPE_OPENGRAPH_CONTENT = "openGraph_content";

    /**
     * Defaults to "", which matches no type, so an object whose type is never set converts to
     * null.
     */
    public String contentType = "";
    public String contentDescription = null;
    public String contentTitle = null;
    public String imageUrl = null;
    public String quote = null;
    public List<String> imageUrls = null;
    public List<Bitmap> bitmaps = null;
    public String videoUrl = null;
    public Bitmap previewPhoto = null;
    public List<String> videoUrls = null;
    public String previewPropertyName = null;
    public ShareOpenGraphActionContent action = null;
    public String contentUrl = null;
    public List<String> peopleIds = null;
    public String ref = null;
    public String placeId = null;
    public String shareHashTag = null;

    public ShareContent()
    {
    }


    /**
     * Returns null for any string other than the five type constants.
     */
    public com.facebook.share.model.ShareContent toShareContent()
    {
        com.facebook.share.model.ShareContent content = null;

        if(TYPE_LINK_CONTENT.equals(contentType)) {
            content = buildLinkContent();
        } else if(TYPE_PHOTO_CONTENT.equals(contentType)) {
            content = buildPhotoContent();
        } else if(TYPE_VIDEO_CONTENT.equals(contentType)) {
            content = buildVideoContent();
        } else if(TYPE_MEDIA_CONTENT.equals(contentType)) {
            content = buildMediaContent();
        } else if(TYPE_OPENGRAPH_CONTENT.equals(contentType)) {
            content = buildOpenGraphContent();
        }
        return content;
    }


    /**
     * Returns null when ShareDialog reports link content can't be shown; optional fields that are
     * null stay unset on the builder.
     */
    private com.facebook.share.model.ShareContent buildLinkContent() {
        ShareLinkContent content = null;
        if(ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

            if (this.contentDescription != null) builder.setContentDescription(this.contentDescription);
            if (this.contentTitle != null) builder.setContentTitle(this.contentTitle);
            if (this.imageUrl != null) builder.setImageUrl(Uri.parse(this.imageUrl));
            if (this.quote != null) builder.setQuote(this.quote);

            setCommonBuilderContent(builder);

            content = builder.build();
        }
        return content;
    }


    private com.facebook.share.model.ShareContent buildPhotoContent() {
        com.facebook.share.model.SharePhotoContent content = null;
        try
        {
            com.facebook.share.model.SharePhotoContent.Builder builder = new com.facebook.share.model.SharePhotoContent.Builder();

            if (this.imageUrls != null)
            {
                for (String imageUrl : this.imageUrls)
                {
                    if (imageUrl.substring(0,1).equals("/"))
                    {
                        // Reassigns only the loop variable, so imageUrls keeps its original
                        // strings.
                        imageUrl = "file://" + imageUrl;
                    }
                    SharePhoto photo = new SharePhoto.Builder().setImageUrl(Uri.parse(imageUrl)).build();
                    builder.addPhoto(photo);
                }
            }
            if (bitmaps != null)
            {
                for (Bitmap bitmap : bitmaps)
                {
                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                    builder.addPhoto(photo);
                }
            }

            setCommonBuilderContent(builder);

            content = builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return content;
    }


    /**
     * Reads only videoUrl; videoUrls and previewPhoto are not used here, and a null videoUrl
     * leaves the video unset.
     */
    private com.facebook.share.model.ShareContent buildVideoContent()
    {
        ShareVideoContent content = null;
        try
        {
            ShareVideoContent.Builder builder = new ShareVideoContent.Builder();

            if (this.videoUrl != null)
            {
                if (videoUrl.substring(0,1).equals("/"))
                {
                    videoUrl = "file://" + videoUrl;
                }
                ShareVideo video = new ShareVideo.Builder().setLocalUrl(Uri.parse(this.videoUrl)).build();
                builder.setVideo(video);
            }

            setCommonBuilderContent(builder);

            content = builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return content;
    }


    public com.facebook.share.model.ShareContent buildMediaContent() {
        ShareMediaContent content = null;
        try
        {
            ShareMediaContent.Builder builder = new ShareMediaContent.Builder();

            if (this.imageUrls != null)
            {
                for (String imageUrl : this.imageUrls)
                {
                    if (imageUrl.substring(0,1).equals("/"))
                    {
                        imageUrl = "file://" + imageUrl;
                    }
                    SharePhoto photo = new SharePhoto.Builder().setImageUrl(Uri.parse(imageUrl)).build();
                    builder.addMedium(photo);
                }
            }
            if (bitmaps != null)
            {
                for (Bitmap bitmap : bitmaps)
                {
                    SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
                    builder.addMedium(photo);
                }
            }
            if (videoUrls != null)
            {
                for (String videoUrl : this.videoUrls)
                {
                    if (videoUrl.substring(0,1).equals("/"))
                    {
                        videoUrl = "file://" + videoUrl;
                    }
                    ShareVideo video = new ShareVideo.Builder().setLocalUrl(Uri.parse(videoUrl)).build();
                    builder.addMedium(video);
                }
            }

            setCommonBuilderContent(builder);

            content = builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return content;
    }


    /**
     * Needs action, action.object and action.photos to be non-null; otherwise the
     * NullPointerException is caught and null is returned. Each photo is put on the action under
     * its own name.
     */
    private com.facebook.share.model.ShareContent buildOpenGraphContent() {
        ShareOpenGraphContent content = null;
        try
        {
            ShareOpenGraphAction.Builder actionBuilder = new ShareOpenGraphAction.Builder();
            actionBuilder.setActionType(this.action.actionType);
            actionBuilder.putObject(action.objectName, action.object.toOpenGraphObject() );
            for(SharePhotoContent photoContent: this.action.photos) {
                actionBuilder.putPhoto(photoContent.name, photoContent.toSharePhoto());
            }

            ShareOpenGraphContent.Builder builder = new ShareOpenGraphContent.Builder();
            builder.setPreviewPropertyName(this.previewPropertyName);
            builder.setAction(actionBuilder.build());

            setCommonBuilderContent(builder);

            content = builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Applies each field only if it is non-null. An exception partway leaves the earlier fields
     * set and skips the later ones, and it is printed rather than passed on, so the caller's build
     * still runs.
     */
    private void setCommonBuilderContent( com.facebook.share.model.ShareContent.Builder builder)
    {
        try
        {
            if (contentUrl != null) {
                Logger.d(TAG, "setting %s=%s", "contentUrl", this.contentUrl);
                builder.setContentUrl(Uri.parse(this.contentUrl));
            }

            if (peopleIds != null) {
                builder.setPeopleIds(this.peopleIds);
            }

            if (ref != null) {
                Logger.d(TAG, "setting %s=%s", "ref", this.ref);
                builder.setRef(this.ref);
            }

            if (placeId != null) {
                Logger.d(TAG, "setting %s=%s", "placeId", this.placeId);
                builder.setPlaceId(this.placeId);
            }

            if (shareHashTag != null)
            {
                // Wraps the single hashtag string in a ShareHashtag.
                builder.setShareHashtag(new ShareHashtag.Builder().setHashtag(this.shareHashTag).build());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
