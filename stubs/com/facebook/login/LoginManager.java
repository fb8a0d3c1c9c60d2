// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): logs in through the stand-in
// login screen, whose answer becomes the current access token and profile.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

public class LoginManager
{
    public static final int REQUEST_CODE = 64206;
    private static final long SIXTY_DAYS = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager _instance = new LoginManager();

    private Set<String> _permissions = new HashSet<String>();
    private LoginBehavior _loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static LoginManager getInstance()
    {
        return _instance;
    }

    public void registerCallback( CallbackManager callbackManager, final FacebookCallback<LoginResult> callback )
    {
        callbackManager.registerCallback( REQUEST_CODE, new CallbackManager.ResultHandler()
        {
            public void onActivityResult( int resultCode, Intent data )
            {
                FacebookActivity.answer( resultCode, data, callback, new Function<Intent, LoginResult>()
                {
                    public LoginResult apply( Intent answer )
                    {
                        String userId = answer.getStringExtra( FacebookActivity.EXTRA_INPUT );
                        // Every permission asked for is granted here, and the token expires sixty
                        // days on; the SDK takes both the granted permissions and the expiry from
                        // the server's answer.
                        AccessToken accessToken = new AccessToken( answer.getStringExtra( FacebookActivity.EXTRA_ID ), userId,
                                _permissions, new Date( System.currentTimeMillis() + SIXTY_DAYS ) );
                        AccessToken.setCurrentAccessToken( accessToken );
                        // The profile gets no name here, whereas the SDK fills in the current
                        // profile from the Graph API.
                        Profile.setCurrentProfile( new Profile( userId, null ) );
                        return new LoginResult( accessToken );
                    }
                } );
            }
        } );
    }

    public void setLoginBehavior( LoginBehavior loginBehavior )
    {
        _loginBehavior = loginBehavior;
    }

    public void logInWithReadPermissions( Activity activity, Collection<String> permissions )
    {
        logIn( activity, permissions, "read" );
    }

    public void logInWithPublishPermissions( Activity activity, Collection<String> permissions )
    {
        logIn( activity, permissions, "publish" );
    }

    /** Asks for the permissions given, on top of those the current token already has. */
    private void logIn( Activity activity, Collection<String> permissions, String kind )
    {
        AccessToken current = AccessToken.getCurrentAccessToken();
        _permissions = new HashSet<String>( permissions );
        if (current != null) _permissions.addAll( current.getPermissions() );
        Log.i( "LoginManager", "logIn " + kind + " " + permissions + " " + _loginBehavior );
        Intent intent = FacebookActivity.ask( activity, "user id" );
        if (current != null) intent.putExtra( FacebookActivity.EXTRA_INPUT, current.getUserId() );
        activity.startActivityForResult( intent, REQUEST_CODE );
    }

    public void logOut()
    {
        AccessToken.setCurrentAccessToken( null );
        Profile.setCurrentProfile( null );
    }
}
