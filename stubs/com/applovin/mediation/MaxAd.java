// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): the ad an event is about.
package com.applovin.mediation;

public class MaxAd
{
  private final String adUnitId;

  public MaxAd(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId()
  {
    return adUnitId;
  }
}
