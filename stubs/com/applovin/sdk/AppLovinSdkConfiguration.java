// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): what the SDK reports at initialisation.
package com.applovin.sdk;

public class AppLovinSdkConfiguration
{
  private final String countryCode;

  AppLovinSdkConfiguration(String countryCode)
  {
    this.countryCode = countryCode;
  }

  public String getCountryCode()
  {
    return countryCode;
  }
}
