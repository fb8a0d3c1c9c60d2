// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): told what happens to an ad.
package com.applovin.mediation;

public interface MaxAdListener
{
  void onAdLoaded(MaxAd ad);

  void onAdLoadFailed(String adUnitId, MaxError error);

  void onAdDisplayed(MaxAd ad);

  void onAdHidden(MaxAd ad);

  void onAdClicked(MaxAd ad);
}
