// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): keeps the user id and flush
// behaviour, queues and logs each event in order, and logs and empties the queue on flush.
package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AppEventsLogger
{
    public static final String TAG = "AppEventsLogger";

    public enum FlushBehavior
    {
        AUTO, EXPLICIT_ONLY
    }

    private static String _userId;
    /**
     * The flush behaviour is kept and logged but never acted on: with AUTO this stub never flushes
     * by itself, while the SDK flushes queued events in the background.
     */
    private static FlushBehavior _flushBehavior = FlushBehavior.AUTO;

    private final List<String> _queue = new ArrayList<String>();

    public static AppEventsLogger newLogger( Context context )
    {
        return new AppEventsLogger();
    }

    /**
     * Only logs here; the SDK also records an app activation event.
     */
    public static void activateApp( Activity activity, String applicationId )
    {
        Log.i( TAG, "activateApp " + applicationId );
    }

    public static void deactivateApp( Activity activity, String applicationId )
    {
        Log.i( TAG, "deactivateApp " + applicationId );
    }

    public static void setUserID( String userId )
    {
        _userId = userId;
    }

    public static void clearUserID()
    {
        _userId = null;
    }

    public static void setFlushBehavior( FlushBehavior flushBehavior )
    {
        _flushBehavior = flushBehavior;
        Log.i( TAG, "flushBehavior " + _flushBehavior );
    }

    /** Sends the properties, with the user id, to the Graph API and answers the callback. */
    public static void updateUserProperties( Bundle properties, GraphRequest.Callback callback )
    {
        Bundle parameters = new Bundle( properties );
        parameters.putString( "user_unique_id", _userId );
        new GraphRequest( AccessToken.getCurrentAccessToken(), "user_properties", parameters, HttpMethod.POST, callback,
                FacebookSdk.getGraphApiVersion() ).executeAsync();
    }

    public void logEvent( String eventName )
    {
        queue( eventName, null, null );
    }

    public void logEvent( String eventName, double valueToSum )
    {
        queue( eventName, valueToSum, null );
    }

    public void logEvent( String eventName, Bundle parameters )
    {
        queue( eventName, null, parameters );
    }

    public void logEvent( String eventName, double valueToSum, Bundle parameters )
    {
        queue( eventName, valueToSum, parameters );
    }

    public void logPurchase( BigDecimal purchaseAmount, Currency currency )
    {
        logPurchase( purchaseAmount, currency, new Bundle() );
    }

    public void logPurchase( BigDecimal purchaseAmount, Currency currency, Bundle parameters )
    {
        Bundle withCurrency = new Bundle( parameters );
        withCurrency.putString( "fb_currency", currency.getCurrencyCode() );
        queue( "fb_mobile_purchase", purchaseAmount.doubleValue(), withCurrency );
    }

    /**
     * Only logs and drops the queued events here; the SDK sends them to Facebook's servers.
     */
    public void flush()
    {
        Log.i( TAG, "flush " + _queue );
        _queue.clear();
    }

    private void queue( String eventName, Double valueToSum, Bundle parameters )
    {
        String event = eventName + (valueToSum == null ? "" : " " + valueToSum)
                + (parameters == null ? "" : " " + sorted( parameters )) + " user=" + _userId;
        _queue.add( event );
        Log.i( TAG, "event " + event );
    }

    private static Map<String, Object> sorted( Bundle parameters )
    {
        Map<String, Object> sorted = new TreeMap<String, Object>();
        for (String key : parameters.keySet()) sorted.put( key, parameters.get( key ) );
        return sorted;
    }
}
