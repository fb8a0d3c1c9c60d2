// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): shows the stand-in dialog screen,
// whose answer comes back through the CallbackManager: the request id with the recipients (those
// of the content, else those typed), a cancel or an error.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public final class GameRequestDialog
{
    public static final int REQUEST_CODE = 64213;

    public static final class Result
    {
        private final String _requestId;
        private final List<String> _recipients;

        Result( String requestId, List<String> recipients )
        {
            _requestId = requestId;
            _recipients = recipients;
        }

        public String getRequestId()
        {
            return _requestId;
        }

        public List<String> getRequestRecipients()
        {
            return _recipients;
        }
    }

    private final Activity _activity;
    private GameRequestContent _content;

    public GameRequestDialog( Activity activity )
    {
        _activity = activity;
    }

    public static boolean canShow()
    {
        return true;
    }

    public void registerCallback( CallbackManager callbackManager, final FacebookCallback<Result> callback )
    {
        callbackManager.registerCallback( REQUEST_CODE, new CallbackManager.ResultHandler()
        {
            public void onActivityResult( int resultCode, Intent data )
            {
                FacebookActivity.answer( resultCode, data, callback, new Function<Intent, Result>()
                {
                    public Result apply( Intent answer )
                    {
                        // The recipients are the content's own list when it has one, else the
                        // typed answer split on commas with spaces around them dropped ("a, b"
                        // gives a and b); the SDK instead returns those the user picked in its
                        // dialog.
                        List<String> recipients = _content.getRecipients() != null ? _content.getRecipients()
                                : Arrays.asList( answer.getStringExtra( FacebookActivity.EXTRA_INPUT ).split( "\\s*,\\s*" ) );
                        return new Result( answer.getStringExtra( FacebookActivity.EXTRA_ID ), recipients );
                    }
                } );
            }
        } );
    }

    public void show( GameRequestContent content )
    {
        _content = content;
        _activity.startActivityForResult( FacebookActivity.ask( _activity, "recipients" ), REQUEST_CODE );
    }
}
