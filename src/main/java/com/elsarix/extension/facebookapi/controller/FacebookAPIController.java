/*
 * Connects the extension context to the Facebook SDK for login, permission requests, logout and
 * app activation, and reports each outcome back as a named event built by FacebookAPISessionEvent.
 * Login outcomes come in through one LoginManager callback, which the _reauthorise flag routes to
 * either session events or permission events, and through token and profile trackers that report
 * any change to the current token or profile. Activity results must be passed to onActivityResult,
 * which forwards them to the shared CallbackManager; without that the callback never fires. The
 * feature controllers are created lazily, share the same context and callback manager, and are
 * released by dispose.
 */
package com.elsarix.extension.facebookapi.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.controller.appevents.AppEventsController;
import com.elsarix.extension.facebookapi.controller.appinvites.AppInviteController;
import com.elsarix.extension.facebookapi.controller.games.GameRequestController;
import com.elsarix.extension.facebookapi.controller.graphapi.GraphAPIController;
import com.elsarix.extension.facebookapi.controller.share.MessageDialogController;
import com.elsarix.extension.facebookapi.controller.share.ShareAPIController;
import com.elsarix.extension.facebookapi.controller.share.ShareDialogController;
import com.elsarix.extension.facebookapi.events.FacebookAPISessionEvent;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookAPIController
        extends ActivityStateListener
{
    public static final String TAG = FacebookAPIController.class.getSimpleName();

    /**
     * Chooses which events the login callback sends: createSession sets it false, so errors and
     * cancels become session open events, while requestPermissions sets it true, so every outcome
     * becomes a permissions request event.
     */
    private boolean _reauthorise = false;
    /**
     * Shared with every sub-controller and with LoginManager, so a single onActivityResult call
     * delivers results to whichever flow started the activity.
     */
    private CallbackManager _callbackManager;
    private FacebookCallback<LoginResult> _loginResultCallback;

    /**
     * Set to null by dispose; the tracker callbacks check for this, but the other public methods
     * use it without a check.
     */
    private IExtensionContext _extContext;
    private String _appId;

    /**
     * Each of these stays null until its accessor is first called, and dispose sets them back to
     * null.
     */
    private AppEventsController _appEvents = null;
    private ShareDialogController _shareDialog = null;
    private ShareAPIController _shareAPI = null;
    private MessageDialogController _messageDialog = null;
    private AppInviteController _appInvite = null;
    private GameRequestController _gameRequest = null;
    private GraphAPIController _graphAPI = null;


    /**
     * The callbackManager argument may be null, in which case a new manager is created. The
     * trackers are built here, so session and profile changes are reported from construction
     * onward, before initialise is called.
     */
    public FacebookAPIController( IExtensionContext extensionContext, CallbackManager callbackManager )
    {
        _extContext = extensionContext;

        // Start the Facebook SDK with the application context of the activity
        if ( !FacebookSdk.isInitialized() )
        {
            FacebookSdk.sdkInitialize( _extContext.getActivity().getApplicationContext() );
        }

        // Use the supplied callback manager or create a new one
        _callbackManager = callbackManager;
        if (_callbackManager == null)
        {
            // Whichever manager ends up here is later passed to every sub-controller, so they all
            // share it.
            _callbackManager = CallbackManager.Factory.create();
        }

        // LoginManager only calls this after initialise has registered it and onActivityResult has
        // passed the login activity's result through _callbackManager.
        _loginResultCallback = new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess( LoginResult loginResult )
            {
                Logger.d( TAG, "createSession: onSuccess(): " );
                // A plain login that succeeds sends nothing from here; its "session:opened" event
                // comes from the token tracker when the new token is set.
                if (_reauthorise == true)
                {
                    _extContext.dispatchEvent(
                            "facebookapi:permissions:request:completed",
                            FacebookAPISessionEvent.formatForSessionEvent(
                                    AccessToken.getCurrentAccessToken(),
                                    Profile.getCurrentProfile()
                            ) );
                }
            }

            @Override
            public void onError( FacebookException exception )
            {
                Logger.d( TAG, "createSession: onError(): %s", exception.getMessage() );
                exception.printStackTrace();

                // The error code is always -1 and the message is the SDK's localized text, for
                // either kind of request.
                if (_reauthorise == true)
                {
                    _extContext.dispatchEvent(
                            "facebookapi:permissions:request:error",
                            FacebookAPISessionEvent.formatForSessionErrorEvent(
                                    -1, exception.getLocalizedMessage() ) );
                } else
                {
                    _extContext.dispatchEvent(
                            "facebookapi:session:open:error",
                            FacebookAPISessionEvent.formatForSessionErrorEvent(
                                    -1, exception.getLocalizedMessage() ) );
                }
            }

            @Override
            public void onCancel()
            {
                Logger.d( TAG, "createSession: onCancel()" );

                // A cancel still sends the current token and profile, so a permission request
                // cancelled over an open session reports that session unchanged.
                if (_reauthorise == true)
                {
                    _extContext.dispatchEvent(
                            "facebookapi:permissions:request:cancelled",
                            FacebookAPISessionEvent.formatForSessionEvent(
                                    AccessToken.getCurrentAccessToken(),
                                    Profile.getCurrentProfile()
                            ) );
                } else
                {
                    _extContext.dispatchEvent(
                            "facebookapi:session:open:cancelled",
                            FacebookAPISessionEvent.formatForSessionEvent(
                                    AccessToken.getCurrentAccessToken(),
                                    Profile.getCurrentProfile()
                            ) );
                }
            }
        };


        // Sends "session:opened" whenever the SDK changes the current token to a non-null one.
        // This covers a new login, a token gained through a permission request and any refresh.
        _tokenTracker = new AccessTokenTracker()
        {
            @Override
            protected void onCurrentAccessTokenChanged( AccessToken oldAccessToken, AccessToken currentAccessToken )
            {
                Logger.d( TAG, "onCurrentAccessTokenChanged" );
                // The static current token is read instead of currentAccessToken; after a logout
                // it is null, so no event is sent from here and closeSession reports the close
                // itself.
                if (AccessToken.getCurrentAccessToken() != null)
                {
                    // Callbacks can still arrive after dispose has cleared the context, so they
                    // are dropped at this point.
                    if (_extContext != null)
                    {
                        _extContext.dispatchEvent(
                                "facebookapi:session:opened",
                                FacebookAPISessionEvent.formatForSessionEvent(
                                        AccessToken.getCurrentAccessToken(),
                                        Profile.getCurrentProfile()
                                )
                        );
                    }
                }
            }
        };

        // Sends "session:info" when the current profile becomes non-null, which can happen after
        // the token has already been reported.
        _profileTracker = new ProfileTracker()
        {
            @Override
            protected void onCurrentProfileChanged( Profile oldProfile, Profile newProfile )
            {
                Logger.d( TAG, "onCurrentProfileChanged" );

                if (Profile.getCurrentProfile() != null)
                {
                    if (_extContext != null)
                    {
                        _extContext.dispatchEvent(
                                "facebookapi:session:info",
                                FacebookAPISessionEvent.formatForSessionEvent(
                                        AccessToken.getCurrentAccessToken(),
                                        Profile.getCurrentProfile()
                                )
                        );
                    }
                }
            }
        };

    }

    /**
     * Tears the controller down. The context is cleared first, then both trackers are stopped,
     * then each sub-controller that was created is disposed and released; those never created are
     * skipped.
     */
    public void dispose()
    {
        _extContext = null;
        _tokenTracker.stopTracking();
        _profileTracker.stopTracking();

        if (_shareDialog != null)
        {
            _shareDialog.dispose();
            _shareDialog = null;
        }
        if (_shareAPI != null)
        {
            _shareAPI.dispose();
            _shareAPI = null;
        }
        if (_messageDialog != null)
        {
            _messageDialog.dispose();
            _messageDialog = null;
        }
        if (_appInvite != null)
        {
            _appInvite.dispose();
            _appInvite = null;
        }
        if (_gameRequest != null)
        {
            _gameRequest.dispose();
            _gameRequest = null;
        }
        if (_appEvents != null)
        {
            _appEvents.dispose();
            _appEvents = null;
        }
        if (_graphAPI != null)
        {
            _graphAPI.dispose();
            _graphAPI = null;
        }
    }


    // ACCESSORS
    //
    //

    public boolean isFacebookAppInstalled()
    {
        Logger.d( TAG, "isFacebookAppInstalled()" );
        try
        {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so
            // reaching the next line means it is installed.
            _extContext.getActivity().getPackageManager().getApplicationInfo( "com.facebook.katana", 0 );
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        return false;
    }

    /**
     * Returns false and does nothing when appId is null. Otherwise it registers the login
     * callback, replays the current session state as events, because the trackers only report
     * changes, and activates the invite controller.
     */
    public boolean initialise( String appId )
    {
        Logger.d( TAG, "initialise()" );

        boolean result = false;
        if (appId != null)
        {
            _appId = appId;

            if (_callbackManager != null)
            {
                // This registration is what connects LoginManager results to _loginResultCallback;
                // createSession before initialise starts a login whose outcome is never reported.
                LoginManager.getInstance().registerCallback( _callbackManager, _loginResultCallback );
            }

            // Report an already existing session
            if (AccessToken.getCurrentAccessToken() != null)
            {
                _extContext.dispatchEvent(
                        "facebookapi:session:opened",
                        FacebookAPISessionEvent.formatForSessionEvent(
                                AccessToken.getCurrentAccessToken(),
                                Profile.getCurrentProfile()
                        )
                );
            }

            // A token can exist without a cached profile, so each event is checked on its own and
            // either one may be sent alone.
            if (Profile.getCurrentProfile() != null)
            {
                _extContext.dispatchEvent(
                        "facebookapi:session:info",
                        FacebookAPISessionEvent.formatForSessionEvent(
                                AccessToken.getCurrentAccessToken(),
                                Profile.getCurrentProfile()
                        )
                );
            }

            // This creates the invite controller on first use.
            appInvite().activateApp();

            result = true;
        }

        return result;
    }

    /**
     * The invite controller is activated even when appId is null, but app events are only
     * activated, and true only returned, for a non-null id.
     */
    public boolean activateApp( String appId )
    {
        Logger.d( TAG, "activateApp( %s )", (appId == null ? "null" : appId) );

        appInvite().activateApp();

        boolean result = false;
        if (appId != null)
        {
            Activity activity = _extContext.getActivity();
            AppEventsLogger.activateApp( activity, appId );

            result = true;
        }
        return result;
    }

    /**
     * Returns false and does nothing for a null appId.
     */
    public boolean deactivateApp( String appId )
    {
        boolean result = false;
        if (appId != null)
        {
            Activity activity = _extContext.getActivity();
            AppEventsLogger.deactivateApp( activity, appId );

            result = true;
        }
        return result;
    }

    /**
     * Starts a login only when no token is present and a callback manager exists. A true result
     * means the login activity was launched, not that login succeeded; the outcome arrives later
     * as events.
     */
    public boolean createSession( String[] permissions, boolean readOnly, String loginBehaviour )
    {
        Logger.d( TAG, "createSession( %s, %b )", Arrays.toString( permissions ), readOnly );
        boolean result = false;

        try
        {
            if (!isSessionOpen())
            {
                if (_callbackManager != null)
                {
                    // The list is copied out of the array; a null permissions array throws here,
                    // is handled by the catch, and makes the call return false.
                    List<String> permissionsList = new ArrayList<String>( Arrays.asList( permissions ) );

                    // Resetting the flag makes a failure or cancel of this login report as a
                    // session open error or cancel, not as a permission event.
                    _reauthorise = false;

                    LoginBehavior lb = LoginBehavior.NATIVE_WITH_FALLBACK;
                    // "browser" maps to WEB_ONLY and both other known values to
                    // NATIVE_WITH_FALLBACK. Any other string keeps the default set above, while a
                    // null string throws in the switch, is caught, and gives false.
                    switch (loginBehaviour)
                    {
                        case "native_with_fallback":
                        {
                            lb = LoginBehavior.NATIVE_WITH_FALLBACK;
                            break;
                        }
                        case "browser":
                        {
                            lb = LoginBehavior.WEB_ONLY;
                            break;
                        }
                        case "system_account":
                        {
                            lb = LoginBehavior.NATIVE_WITH_FALLBACK;
                            break;
                        }
                    }
                    LoginManager.getInstance().setLoginBehavior( lb );

                    if (readOnly)
                    {
                        LoginManager.getInstance().logInWithReadPermissions( _extContext.getActivity(), permissionsList );
                    } else
                    {
                        LoginManager.getInstance().logInWithPublishPermissions( _extContext.getActivity(), permissionsList );
                    }

                    result = true;

                }
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }

        return  result;
    }

    /**
     * Unlike createSession, this runs even when a session is already open, which lets an existing
     * session ask for more permissions.
     */
    public boolean requestPermissions( String[] permissions, boolean readOnly, String loginBehaviour )
    {
        Logger.d( TAG, "requestPermissions( %s, %b )", Arrays.toString( permissions ), readOnly );
        boolean result = false;

        try
        {
            if (_callbackManager != null)
            {
                List<String> permissionsList = new ArrayList<String>( Arrays.asList( permissions ) );

                _reauthorise = true;

                // Only "browser" picks WEB_ONLY; any other value, null included, gives
                // NATIVE_WITH_FALLBACK without throwing, unlike the switch in createSession.
                LoginBehavior lb = "browser".equals( loginBehaviour ) ? LoginBehavior.WEB_ONLY : LoginBehavior.NATIVE_WITH_FALLBACK;
                LoginManager.getInstance().setLoginBehavior( lb );

                if (readOnly)
                {
                    LoginManager.getInstance().logInWithReadPermissions( _extContext.getActivity(), permissionsList );
                } else
                {
                    LoginManager.getInstance().logInWithPublishPermissions( _extContext.getActivity(), permissionsList );
                }

                result = true;

            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }

        return result;
    }

    /**
     * Logs out through LoginManager, then reports the result by checking the current token, and
     * always returns true whichever event was sent.
     */
    public boolean closeSession( boolean clearToken )
    {
        Logger.d( TAG, "closeSession( %b )", clearToken );

        LoginManager.getInstance().logOut();

        // The close counts as successful only if logOut left the current token null.
        if (AccessToken.getCurrentAccessToken() == null)
        {
            _extContext.dispatchEvent( "facebookapi:session:closed", FacebookAPISessionEvent.formatForSessionEvent( null, null ) );
        } else
        {
            _extContext.dispatchEvent( "facebookapi:session:close:error", FacebookAPISessionEvent.formatForSessionErrorEvent( -1, "Could not close Facebook session" ) );
        }

        return true;
    }

    public AccessToken getAccessToken()
    {
        Logger.d( TAG, "getAccessToken()" );
        return AccessToken.getCurrentAccessToken();
    }

    public String getCurrentUserID()
    {
        Logger.d( TAG, "getCurrentUserID()" );
        if (AccessToken.getCurrentAccessToken() != null)
        {
            return AccessToken.getCurrentAccessToken().getUserId();
        }
        // An empty string, not null, means no session.
        return "";
    }

    /**
     * True exactly when the SDK has a current token; the token is not checked for expiry here.
     */
    public boolean isSessionOpen()
    {
        Logger.d( TAG, "isSessionOpen()" );
        boolean result = false;
        try
        {
            if (AccessToken.getCurrentAccessToken() != null)
            {
                result = true;
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }


    /**
     * Each accessor creates its controller on first call with the current context and shared
     * callback manager, then returns that same instance until dispose releases it.
     */
    public AppEventsController appEvents()
    {
        if (_appEvents == null)
        {
            _appEvents = new AppEventsController( _extContext, _callbackManager );
        }
        return _appEvents;
    }

    public ShareDialogController shareDialog()
    {
        if (_shareDialog == null)
        {
            _shareDialog = new ShareDialogController( _extContext, _callbackManager );
        }
        return _shareDialog;
    }

    public ShareAPIController shareAPI()
    {
        if (_shareAPI == null)
        {
            _shareAPI = new ShareAPIController( _extContext, _callbackManager );
        }
        return _shareAPI;
    }

    public MessageDialogController messageDialog()
    {
        if (_messageDialog == null)
        {
            _messageDialog = new MessageDialogController( _extContext, _callbackManager );
        }
        return _messageDialog;
    }

    public AppInviteController appInvite()
    {
        if (_appInvite == null)
        {
            _appInvite = new AppInviteController( _extContext, _callbackManager );
        }
        return _appInvite;
    }

    public GameRequestController gameRequest()
    {
        if (_gameRequest == null)
        {
            _gameRequest = new GameRequestController( _extContext, _callbackManager );
        }
        return _gameRequest;
    }

    public GraphAPIController graphAPI()
    {
        if (_graphAPI == null)
        {
            _graphAPI = new GraphAPIController( _extContext, _callbackManager );
        }
        return _graphAPI;
    }



    // ACTIVITY STATE
    //
    //

    private AccessTokenTracker _tokenTracker;
    /**
     * Both trackers are assigned in the constructor and stopped in dispose.
     */
    private ProfileTracker _profileTracker;


    @Override
    public void onActivityResult( final int requestCode, final int resultCode, final Intent data )
    {
        try
        {
            // Logging sits in its own try so that a failure while formatting the extras cannot
            // stop the result from being forwarded below.
            Logger.d( TAG, "onActivityResult( %d, %d, %s )", requestCode, resultCode, (data == null ? "null" : "...") );
            if (data != null)
            {
                Logger.d( TAG, "extras: %s", DebugUtil.bundleToString( data.getExtras() ) );
            }
        }
        catch (Throwable e) {}

        try
        {
            // Pass the activity result on to the Facebook SDK callbacks
            if (_callbackManager != null)
            {
                // This is how the SDK's login, share and dialog callbacks receive results;
                // throwables from them are caught here and ignored.
                _callbackManager.onActivityResult( requestCode, resultCode, data );
            }
        }
        catch (Throwable e) {}
    }

}
