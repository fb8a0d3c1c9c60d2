// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): initialises at once and reports its configuration.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class AppLovinSdk
{
  public static final String TAG = "AppLovinSdk";

  public interface SdkInitializationListener
  {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }

  private final AppLovinSdkConfiguration configuration;
  private final AppLovinEventService eventService = new AppLovinEventService();
  private boolean initialized;

  private AppLovinSdk(Context context)
  {
    configuration = new AppLovinSdkConfiguration(Locale.getDefault().getCountry());
  }

  public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context)
  {
    return new AppLovinSdk(context);
  }

  public void initializeSdk(SdkInitializationListener listener)
  {
    initialized = true;
    // The listener is called at once, before this method returns, whereas the AppLovin SDK
    // initialises in the background and calls back later.
    listener.onSdkInitialized(configuration);
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public AppLovinSdkConfiguration getConfiguration()
  {
    return configuration;
  }

  public void setUserIdentifier(String userIdentifier)
  {
    Log.i(TAG, "user " + userIdentifier);
  }

  public void showMediationDebugger()
  {
    // This stub only logs, while the AppLovin SDK opens its mediation debugger screen.
    Log.i(TAG, "mediation debugger");
  }

  public AppLovinEventService getEventService()
  {
    return eventService;
  }
}
