// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): shows the stand-in dialog screen,
// whose answer comes back through the CallbackManager: a post id, a cancel or an error.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareOpenGraphContent;

import java.util.function.Function;

public final class MessageDialog
{
    public static final int REQUEST_CODE = 64212;

    private final Activity _activity;

    public MessageDialog( Activity activity )
    {
        _activity = activity;
    }

    /** Messages take links, photos, videos and media, not Open Graph actions. */
    public static boolean canShow( Class<? extends ShareContent> contentType )
    {
        return contentType != ShareOpenGraphContent.class;
    }

    public void registerCallback( CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback )
    {
        callbackManager.registerCallback( REQUEST_CODE, new CallbackManager.ResultHandler()
        {
            public void onActivityResult( int resultCode, Intent data )
            {
                FacebookActivity.answer( resultCode, data, callback, new Function<Intent, Sharer.Result>()
                {
                    public Sharer.Result apply( Intent answer )
                    {
                        return new Sharer.Result( answer.getStringExtra( FacebookActivity.EXTRA_ID ) );
                    }
                } );
            }
        } );
    }

    public void show( ShareContent content )
    {
        _activity.startActivityForResult( FacebookActivity.ask( _activity, "message" ), REQUEST_CODE );
    }
}
