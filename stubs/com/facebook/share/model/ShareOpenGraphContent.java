// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): an Open Graph action to share.
package com.facebook.share.model;

public final class ShareOpenGraphContent extends ShareContent
{
    private String _previewPropertyName;
    private ShareOpenGraphAction _action;

    public static final class Builder extends ShareContent.Builder<ShareOpenGraphContent, Builder>
    {
        public Builder()
        {
            super( new ShareOpenGraphContent() );
        }

        public Builder setPreviewPropertyName( String previewPropertyName )
        {
            content._previewPropertyName = previewPropertyName;
            return this;
        }

        public Builder setAction( ShareOpenGraphAction action )
        {
            content._action = action;
            return this;
        }
    }
}
