// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): with no Facebook app here, only the
// content that the web dialog takes, links and Open Graph actions, can be shown.
package com.facebook.share.widget;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphContent;

public final class ShareDialog
{
    public static boolean canShow( Class<? extends ShareContent> contentType )
    {
        return contentType == ShareLinkContent.class || contentType == ShareOpenGraphContent.class;
    }
}
