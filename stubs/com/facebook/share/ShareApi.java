// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): shares without a dialog by posting
// the content to the Graph API's feed of the current user, and answers with the id it gets back.
package com.facebook.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.share.model.ShareContent;

public final class ShareApi
{
    private final ShareContent _content;

    public ShareApi( ShareContent content )
    {
        _content = content;
    }

    public boolean canShare()
    {
        return _content != null && AccessToken.getCurrentAccessToken() != null;
    }

    public void share( final FacebookCallback<Sharer.Result> callback )
    {
        Bundle parameters = new Bundle();
        if (_content.getContentUrl() != null) parameters.putString( "link", _content.getContentUrl().toString() );
        if (_content.getPlaceId() != null) parameters.putString( "place", _content.getPlaceId() );
        if (_content.getPeopleIds() != null) parameters.putString( "tags", TextUtils.join( ",", _content.getPeopleIds() ) );
        if (_content.getRef() != null) parameters.putString( "ref", _content.getRef() );
        new GraphRequest( AccessToken.getCurrentAccessToken(), "me/feed", parameters, HttpMethod.POST, new GraphRequest.Callback()
        {
            public void onCompleted( GraphResponse response )
            {
                if (response.getError() != null)
                    callback.onError( new FacebookException( response.getError().getErrorMessage() ) );
                else
                    callback.onSuccess( new Sharer.Result( response.getJSONObject().optString( "id" ) ) );
            }
        }, FacebookSdk.getGraphApiVersion() ).executeAsync();
    }
}
