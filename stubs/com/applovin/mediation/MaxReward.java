// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): what a rewarded ad gives.
package com.applovin.mediation;

public class MaxReward
{
  private final String label;
  private final int amount;

  public MaxReward(String label, int amount)
  {
    this.label = label;
    this.amount = amount;
  }

  public String getLabel()
  {
    return label;
  }

  public int getAmount()
  {
    return amount;
  }
}
