// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): the ad formats of an ad view.
package com.applovin.mediation;

public enum MaxAdFormat
{
  BANNER, MREC
}
