// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): an interstitial ad, as FullscreenAd says.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd extends FullscreenAd
{
  public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity)
  {
    super(adUnitId, sdk);
  }

  public void setListener(MaxAdListener listener)
  {
    this.listener = listener;
  }
}
