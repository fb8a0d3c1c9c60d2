// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): a photo or a video.
package com.facebook.share.model;

public abstract class ShareMedia
{
}
