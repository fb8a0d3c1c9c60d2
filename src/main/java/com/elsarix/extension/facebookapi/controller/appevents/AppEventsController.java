/*
 * Wraps the SDK's AppEventsLogger for an extension. The constructor builds one logger from the
 * context's activity, and the event, purchase and flush methods go through that instance. Flush
 * behaviour, user ID and user properties are set through static AppEventsLogger calls instead.
 * Most methods report success as a boolean, route exceptions to Errors and return false rather
 * than throwing.
 */
package com.elsarix.extension.facebookapi.controller.appevents;

import android.os.Bundle;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.controller.appinvites.AppInviteController;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsController 
        extends ActivityStateListener
{
    
    public static final String TAG = AppInviteController.class.getSimpleName();
    

    
    private IExtensionContext _extContext;

    private String _appVersion = "";

    private CallbackManager _callbackManager;
    private AppEventsLogger  _eventLogger;

    
    
    public AppEventsController( IExtensionContext context, CallbackManager cbMgr )
    {
        this._extContext     = context;
        this._callbackManager   = cbMgr;

        // The logger is created once, here, so the context must already provide an activity when
        // the controller is built.
        this._eventLogger = AppEventsLogger.newLogger(  _extContext.getActivity() );
    }
    
    
    
    public void dispose()
    {
        this._extContext = null;
        this._callbackManager = null;
    }

    
    
    
    public boolean isSupported()
    {
        return true;
    }
    
    
    
    public boolean setAppVersion( String version )
    {
        Logger.d( TAG, "setAppVersion( %s )", version );
        _appVersion = version;
        return true;
    }




    //
    //  FLUSH BEHAVIOUR
    //
    //
    
    public boolean setFlushBehaviour( String behaviour )
    {
        Logger.d( TAG, "setFlushBehaviour( %s )", behaviour );
        // Matching is exact and case-sensitive, and a null behaviour fails both comparisons. Any
        // other value returns false and leaves the current setting unchanged. The call is static,
        // so the setting is not tied to this controller's logger.
        if ("auto".equals( behaviour ))
        {
            AppEventsLogger.setFlushBehavior( AppEventsLogger.FlushBehavior.AUTO );
        }
        else if ("explicit".equals( behaviour ))
        {
            AppEventsLogger.setFlushBehavior( AppEventsLogger.FlushBehavior.EXPLICIT_ONLY );
        }
        else
        {
            return false;
        }
        return true;
    }




    //
    //  USER ID
    //
    //
    
    public boolean setUserID( String userId )
    {
        Logger.d( TAG, "setUserID( %s )", userId );
        try
        {
            // A null or empty ID clears the stored user ID instead of setting it, so setUserID("")
            // acts like clearUserID.
            if (userId == null || userId.length() == 0)
            {
                AppEventsLogger.clearUserID();
            }
            else
            {
                AppEventsLogger.setUserID( userId );
            }
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    
    public boolean clearUserID()
    {
        Logger.d( TAG, "clearUserID()" );
        try
        {
            AppEventsLogger.clearUserID();
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }


    
    
    
    //
    //  USER PROPERTIES
    //
    
    public boolean setUserProperties( Bundle properties )
    {
        Logger.d( TAG, "setUserProperties( %s )", DebugUtil.bundleToString( properties ) );
        try
        {
            // The completion callback ignores the response, so a true return only shows that the
            // update was submitted without throwing, not that it succeeded.
            GraphRequest.Callback cb = new GraphRequest.Callback()
            {
                @Override
                public void onCompleted( GraphResponse response )
                {
                }
            };

            AppEventsLogger.updateUserProperties( 
                    properties, 
                    cb );
            
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    



    
    //
    //  LOGGING
    //
    
    public boolean logEvent( String event, double valueToSum, Bundle properties )
    {
        Logger.d( TAG, "logEvent( %s, %f, %s )", event, valueToSum, DebugUtil.bundleToString( properties ) );
        try
        {
            // Zero and negative values count as no value to sum, and a null or empty bundle counts
            // as no properties; together the two flags pick one of four logEvent overloads. For
            // example, valueToSum 0 with an empty bundle logs the bare event name, while 2.5 with
            // one property uses the three-argument form.
            boolean hasValueToSum = (valueToSum > 0);
            boolean hasProperties = (properties != null && properties.size() > 0);

            if (hasProperties && hasValueToSum)
            {
                _eventLogger.logEvent( event, valueToSum, properties );
            }
            else if (!hasProperties && hasValueToSum)
            {
                _eventLogger.logEvent( event, valueToSum );
            }
            else if (!hasValueToSum && hasProperties)
            {
                _eventLogger.logEvent( event, properties );
            }
            else
            {
                _eventLogger.logEvent( event );
            }
            
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    

    public boolean logPurchase( double amount, String currency, Bundle properties )
    {
        Logger.d( TAG, "logPurchase( %f, %s, %s )", amount, currency, DebugUtil.bundleToString( properties ) );
        try
        {
            // The BigDecimal takes the double's exact binary value, so 9.99 becomes a number that
            // differs from 9.99 in far decimal places. An unknown or null currency code makes
            // Currency.getInstance throw, which returns false and logs nothing.
            BigDecimal pAmt = new BigDecimal( amount );
            Currency cur = Currency.getInstance( currency );
            boolean hasProperties = (properties != null && properties.size() > 0);

            if (hasProperties)
            {
                _eventLogger.logPurchase( pAmt, cur, properties );
            }
            else
            {
                _eventLogger.logPurchase( pAmt, cur );
            }
            
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }

    
    
    
    
    public boolean flush()
    {
        Logger.d( TAG, "flush()" );
        try
        {
            // With the explicit-only flush behaviour set, queued events wait for a call like this
            // one to be sent.
            _eventLogger.flush();
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }
    
    



}
