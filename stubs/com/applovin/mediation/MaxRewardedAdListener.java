// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): told what happens to a rewarded ad, the reward too.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener
{
  void onUserRewarded(MaxAd ad, MaxReward reward);
}
