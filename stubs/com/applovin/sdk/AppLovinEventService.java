// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): logs each event it is asked to track.
package com.applovin.sdk;

import android.util.Log;

import java.util.Map;

public class AppLovinEventService
{
  public void trackEvent(String eventName, Map<String, String> parameters)
  {
    Log.i(AppLovinSdk.TAG, "event " + eventName + " " + parameters);
  }
}
