// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): keeps the settings it is given.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class AppLovinSdkSettings
{
  private boolean muted;
  private boolean verboseLogging;
  private boolean creativeDebuggerEnabled;
  private List<String> testDeviceAdvertisingIds;

  public AppLovinSdkSettings(Context context)
  {
  }

  public void setMuted(boolean muted)
  {
    this.muted = muted;
    Log.i(AppLovinSdk.TAG, "muted " + muted);
  }

  public boolean isMuted()
  {
    return muted;
  }

  public void setVerboseLogging(boolean verboseLogging)
  {
    this.verboseLogging = verboseLogging;
    Log.i(AppLovinSdk.TAG, "verboseLogging " + verboseLogging);
  }

  public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled)
  {
    this.creativeDebuggerEnabled = creativeDebuggerEnabled;
    Log.i(AppLovinSdk.TAG, "creativeDebuggerEnabled " + creativeDebuggerEnabled);
  }

  public void setTestDeviceAdvertisingIds(List<String> testDeviceAdvertisingIds)
  {
    this.testDeviceAdvertisingIds = testDeviceAdvertisingIds;
    Log.i(AppLovinSdk.TAG, "testDeviceAdvertisingIds " + testDeviceAdvertisingIds);
  }

}
