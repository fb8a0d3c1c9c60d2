// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): an app invite.
package com.facebook.share.model;

public final class AppInviteContent
{
    private String _applinkUrl;
    private String _previewImageUrl;
    private String _promotionText;
    private String _promotionCode;
    private Builder.Destination _destination;

    public static final class Builder
    {
        public enum Destination
        {
            FACEBOOK, MESSENGER
        }

        private final AppInviteContent _content = new AppInviteContent();

        public Builder setApplinkUrl( String applinkUrl )
        {
            _content._applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl( String previewImageUrl )
        {
            _content._previewImageUrl = previewImageUrl;
            return this;
        }

        public Builder setPromotionDetails( String promotionText, String promotionCode )
        {
            _content._promotionText = promotionText;
            _content._promotionCode = promotionCode;
            return this;
        }

        public Builder setDestination( Destination destination )
        {
            _content._destination = destination;
            return this;
        }

        /**
         * Gives the builder's own object, so later setters still change it; the SDK's build makes
         * a new one.
         */
        public AppInviteContent build()
        {
            return _content;
        }
    }
}
