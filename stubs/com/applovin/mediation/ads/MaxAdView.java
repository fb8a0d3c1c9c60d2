// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): a banner or MREC, a real Android view that
// loads at once once the SDK is initialised and reports each click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends RelativeLayout
{
  private final String adUnitId;
  private final MaxAdFormat format;
  private final AppLovinSdk sdk;
  private final Map<String, String> extraParameters = new HashMap<String, String>();
  private MaxAdViewAdListener listener;
  private String placement;

  public MaxAdView(String adUnitId, MaxAdFormat format, AppLovinSdk sdk, Context context)
  {
    super(context);
    this.adUnitId = adUnitId;
    this.format = format;
    this.sdk = sdk;
    setOnClickListener(new OnClickListener()
    {
      public void onClick(View view)
      {
        listener.onAdClicked(new MaxAd(MaxAdView.this.adUnitId));
      }
    });
  }

  public void setListener(MaxAdViewAdListener listener)
  {
    this.listener = listener;
  }

  public void loadAd()
  {
    FullscreenAd.load(adUnitId, sdk, listener);
  }

  public void setPlacement(String placement)
  {
    this.placement = placement;
  }

  public void setExtraParameter(String key, String value)
  {
    extraParameters.put(key, value);
  }

  public MaxAdFormat getAdFormat()
  {
    return format;
  }

  public void destroy()
  {
    listener = null;
  }
}
