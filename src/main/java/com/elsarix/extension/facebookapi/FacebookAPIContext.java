/*
 * Acts as the AIR context of the Facebook API extension. getFunctions maps names, grouped by
 * prefix (appEvents_, graphAPI_, gameRequest_, appInvite_, appLinks_, accountKit_), to function
 * objects. controller() and accountKit() create the two controllers on first request and then
 * reuse them. The context registers itself with the AndroidActivityWrapper when built. It passes
 * activity results, state changes and configuration changes to whichever controllers exist at that
 * moment, through their ActivityStateListener methods. dispose unregisters from the wrapper first
 * and then disposes and clears both controllers.
 */
package com.elsarix.extension.facebookapi;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.controller.FacebookAPIController;
import com.elsarix.extension.facebookapi.controller.accountkit.AccountKitController;
import com.elsarix.extension.facebookapi.functions.accountkit.GetAccountInfoFunction;
import com.elsarix.extension.facebookapi.functions.accountkit.LoginWithEmailFunction;
import com.elsarix.extension.facebookapi.functions.accountkit.LoginWithPhoneFunction;
import com.elsarix.extension.facebookapi.functions.accountkit.LogoutFunction;
import com.elsarix.extension.facebookapi.functions.accountkit.SetupFunction;
import com.elsarix.extension.facebookapi.functions.appevents.ClearUserIDFunction;
import com.elsarix.extension.facebookapi.functions.appevents.FlushFunction;
import com.elsarix.extension.facebookapi.functions.appevents.LogEventFunction;
import com.elsarix.extension.facebookapi.functions.appevents.LogPurchaseFunction;
import com.elsarix.extension.facebookapi.functions.appevents.SetAppVersionFunction;
import com.elsarix.extension.facebookapi.functions.appevents.SetFlushBehaviourFunction;
import com.elsarix.extension.facebookapi.functions.appevents.SetUserIDFunction;
import com.elsarix.extension.facebookapi.functions.appevents.SetUserPropertiesFunction;
import com.elsarix.extension.facebookapi.functions.appinvites.AppInvite_CanShowFunction;
import com.elsarix.extension.facebookapi.functions.appinvites.AppInvite_ShowFunction;
import com.elsarix.extension.facebookapi.functions.appinvites.AppLinks_FetchDeferredAppLink;
import com.elsarix.extension.facebookapi.functions.appinvites.AppLinks_OpenReferer;
import com.elsarix.extension.facebookapi.functions.games.GameRequest_CanShowFunction;
import com.elsarix.extension.facebookapi.functions.games.GameRequest_ShowFunction;
import com.elsarix.extension.facebookapi.functions.graphapi.MakeRequestFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacebookAPIContext extends FREContext implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
    public static final String TAG = "FacebookAPIContext";

    /** Set by the licence check; every function does nothing while it is false. */
    public boolean v = false;


    /**
     * Only registration happens here; no controller exists yet, so callbacks before the first
     * controller() or accountKit() call reach no one.
     */
    public FacebookAPIContext()
    {
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }


    @Override
    public void dispose()
    {
        // Unregistering first means no result or state callback arrives while the controllers are
        // being torn down. Nulling every field makes a second dispose a no-op, though a later
        // controller() or accountKit() call would build a new controller.
        if (_aaw != null)
        {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }
        if (_controller != null)
        {
            _controller.dispose();
            _controller = null;
        }
        if (_accountKit != null)
        {
            _accountKit.dispose();
            _accountKit = null;
        }
    }


    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // A new map and new function objects are made on each call.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        // The three isSupported classes share a simple name across packages, so each is written
        // with its full package name.
        functionMap.put( "appEvents_isSupported",           new com.elsarix.extension.facebookapi.functions.appevents.IsSupportedFunction() );
        functionMap.put( "appEvents_setAppVersion",         new SetAppVersionFunction() );
        functionMap.put( "appEvents_setFlushBehaviour",     new SetFlushBehaviourFunction() );
        functionMap.put( "appEvents_setUserID",             new SetUserIDFunction() );
        functionMap.put( "appEvents_clearUserID",           new ClearUserIDFunction() );
        functionMap.put( "appEvents_setUserProperties",     new SetUserPropertiesFunction() );
        functionMap.put( "appEvents_logEvent",              new LogEventFunction() );
        functionMap.put( "appEvents_logPurchase",           new LogPurchaseFunction() );
        functionMap.put( "appEvents_flush",                 new FlushFunction() );

        functionMap.put( "graphAPI_isSupported",            new com.elsarix.extension.facebookapi.functions.graphapi.IsSupportedFunction() );
        functionMap.put( "graphAPI_makeRequest",            new MakeRequestFunction() );

        functionMap.put( "gameRequest_canShow",             new GameRequest_CanShowFunction() );
        functionMap.put( "gameRequest_show",                new GameRequest_ShowFunction() );

        functionMap.put( "appInvite_canShow",               new AppInvite_CanShowFunction() );
        functionMap.put( "appInvite_show",                  new AppInvite_ShowFunction() );
        functionMap.put( "appLinks_fetchDeferredAppLink",   new AppLinks_FetchDeferredAppLink() );
        functionMap.put( "appLinks_openReferer",            new AppLinks_OpenReferer() );

        functionMap.put( "accountKit_isSupported",          new com.elsarix.extension.facebookapi.functions.accountkit.IsSupportedFunction() );
        functionMap.put( "accountKit_setup",                new SetupFunction() );
        functionMap.put( "accountKit_loginWithPhone",       new LoginWithPhoneFunction() );
        functionMap.put( "accountKit_loginWithEmail",       new LoginWithEmailFunction() );
        functionMap.put( "accountKit_logout",               new LogoutFunction() );
        functionMap.put( "accountKit_getAccountInfo",       new GetAccountInfoFunction() );

        return functionMap;
    }


    /**
     * Gets the controller object exposing all the native code functions for the extension
     */
    public FacebookAPIController controller()
    {
        // Built on first request and reused, so all functions share one controller, and it hears
        // activity events only from then on.
        if (_controller == null)
        {
            _controller = new FacebookAPIController( this, null );
        }
        return _controller;
    }


    public AccountKitController accountKit()
    {
        if (_accountKit == null)
        {
            // Same lazy pattern as controller(); once made, the account kit controller also joins
            // the listeners.
            _accountKit = new AccountKitController( this );
        }
        return _accountKit;
    }


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        // listeners() is rebuilt on each callback, so a result is delivered to the controllers
        // made so far, the main controller first.
        for (ActivityStateListener listener : listeners())
            listener.onActivityResult( requestCode, resultCode, intent );
    }


    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState activityState )
    {
        // Each controller receives the raw state; unless it overrides onActivityStateChanged,
        // ActivityStateListener maps it to onStart, onPause and the like.
        for (ActivityStateListener listener : listeners())
            listener.onActivityStateChanged( activityState );
    }


    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        for (ActivityStateListener listener : listeners())
            listener.onConfigurationChanged( newConfig );
    }


    @Override
    public void dispatchEvent( String type, String value )
    {
        // Controllers send events through IExtensionContext, and each becomes an AIR status event
        // with type as its code and value as its level.
        dispatchStatusEventAsync( type, value );
    }


    /** The controllers made so far, which hear of the host's results and states. */
    private List<ActivityStateListener> listeners()
    {
        // Because the list is built fresh from the fields, a controller created during a delivery
        // is left out of that round; the order is controller, then account kit.
        List<ActivityStateListener> listeners = new ArrayList<ActivityStateListener>();
        if (_controller != null) listeners.add( _controller );
        if (_accountKit != null) listeners.add( _accountKit );
        return listeners;
    }


    ///
    ///  DATA
    ///

    private FacebookAPIController _controller = null;
    private AccountKitController _accountKit = null;
    /**
     * Set by the constructor and nulled by dispose, which checks it to know whether there are
     * still listeners to remove.
     */
    private AndroidActivityWrapper _aaw;
}
