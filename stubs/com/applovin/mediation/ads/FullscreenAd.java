// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): what interstitial and rewarded ads share.
// An ad loads at once once the SDK is initialised; showing it reports shown, then hidden,
// and it is not ready again until loaded again.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

abstract class FullscreenAd
{
  private final String adUnitId;
  private final AppLovinSdk sdk;
  private final Map<String, String> extraParameters = new HashMap<String, String>();
  protected MaxAdListener listener;
  private boolean ready;

  FullscreenAd(String adUnitId, AppLovinSdk sdk)
  {
    this.adUnitId = adUnitId;
    this.sdk = sdk;
  }

  static boolean load(String adUnitId, AppLovinSdk sdk, MaxAdListener listener)
  {
    if (sdk == null || !sdk.isInitialized()) {
      listener.onAdLoadFailed(adUnitId, new MaxError(-1, "SDK not initialized"));
      return false;
    }
    listener.onAdLoaded(new MaxAd(adUnitId));
    return true;
  }

  public void loadAd()
  {
    ready = load(adUnitId, sdk, listener);
  }

  public boolean isReady()
  {
    return ready;
  }

  public void setExtraParameter(String key, String value)
  {
    extraParameters.put(key, value);
  }

  public void showAd()
  {
    if (!ready) {
      return;
    }
    ready = false;
    MaxAd ad = new MaxAd(adUnitId);
    listener.onAdDisplayed(ad);
    shown(ad);
    listener.onAdHidden(ad);
  }

  void shown(MaxAd ad)
  {
  }
}
