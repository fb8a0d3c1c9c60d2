// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): a rewarded ad, as FullscreenAd says,
// that rewards the user while it is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd extends FullscreenAd
{
  private MaxRewardedAd(String adUnitId, AppLovinSdk sdk)
  {
    super(adUnitId, sdk);
  }

  public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity)
  {
    return new MaxRewardedAd(adUnitId, sdk);
  }

  public void setListener(MaxRewardedAdListener listener)
  {
    this.listener = listener;
  }

  @Override
  void shown(MaxAd ad)
  {
    ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward("coins", 1));
  }
}
