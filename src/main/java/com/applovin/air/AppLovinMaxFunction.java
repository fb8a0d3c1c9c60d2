/*
 * Carries out one AIR call to the AppLovin MAX SDK. Each instance is bound to a function name, and
 * call switches on it to act on state kept in the shared AppLovinMaxContext: the SDK instance, its
 * settings, and the banner and MREC views, interstitials and rewarded ads held per ad unit id.
 * INITIALIZE has to run first for any branch that uses context.sdk. Actions return null and
 * queries return a boolean or string FREObject. The nested Listener turns SDK callbacks into
 * status events whose value is a JSON string with the ad unit id.
 */
package com.applovin.air;

import static com.applovin.air.AppLovinMaxContext.*;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.elsarix.core.utils.FREUtils;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One function of the extension: does the job its name says, with the ad unit id as the first
 * argument of an ad call.
 */
class AppLovinMaxFunction
  implements FREFunction
{
  public static final String TAG = "AppLovinMaxFunction";

  /**
   * Fixed at construction; picks the branch call takes.
   */
  private final String name;

  AppLovinMaxFunction(String name)
  {
    this.name = name;
  }

  public FREObject call(FREContext freContext, FREObject[] args)
  {
    final AppLovinMaxContext context = (AppLovinMaxContext) freContext;
    Activity activity = context.getActivity();
    // Failures inside the switch end up in the catch below, which logs them under TAG with the
    // function name and returns null. Examples are a missing argument, a null sdk before
    // INITIALIZE, or an unknown ad unit id.
    try
    {
      switch (name) {
        case INITIALIZE:
          // The settings object passed here is the same one SET_MUTED and the other setting calls
          // change, so values set before INITIALIZE are already in it when the SDK is created.
          context.sdk = AppLovinSdk.getInstance(args[0].getAsString(), settings(context), activity);
          // The outcome arrives later as an "sdkInitialized" status event whose value is the
          // configuration JSON, for example {"countryCode":"US"}.
          context.sdk.initializeSdk(new AppLovinSdk.SdkInitializationListener()
          {
            public void onSdkInitialized(AppLovinSdkConfiguration configuration)
            {
              context.dispatchStatusEventAsync("sdkInitialized", configuration(configuration));
            }
          });
          break;
        case IS_INITIALIZED:
          // Reports false instead of failing when INITIALIZE has not run.
          return FREObject.newObject(context.sdk != null && context.sdk.isInitialized());
        case GET_SDK_CONFIGURATION:
          return FREObject.newObject(configuration(context.sdk.getConfiguration()));
        case SET_USER_ID:
          context.sdk.setUserIdentifier(args[0].getAsString());
          break;
        case SHOW_MEDIATION_DEBUGGER:
          context.sdk.showMediationDebugger();
          break;
        case SET_HAS_USER_CONSENT:
          AppLovinPrivacySettings.setHasUserConsent(args[0].getAsBool(), activity);
          break;
        case HAS_USER_CONSENT:
          return FREObject.newObject(AppLovinPrivacySettings.hasUserConsent(activity));
        case SET_IS_AGE_RESTRICTED_USER:
          AppLovinPrivacySettings.setIsAgeRestrictedUser(args[0].getAsBool(), activity);
          break;
        case IS_AGE_RESTRICTED_USER:
          return FREObject.newObject(AppLovinPrivacySettings.isAgeRestrictedUser(activity));
        case SET_DO_NOT_SELL:
          AppLovinPrivacySettings.setDoNotSell(args[0].getAsBool(), activity);
          break;
        case IS_DO_NOT_SELL:
          return FREObject.newObject(AppLovinPrivacySettings.isDoNotSell(activity));
        case SET_MUTED:
          settings(context).setMuted(args[0].getAsBool());
          break;
        case IS_MUTED:
          return FREObject.newObject(settings(context).isMuted());
        case SET_VERBOSE_LOGGING_ENABLED:
          settings(context).setVerboseLogging(args[0].getAsBool());
          break;
        case SET_CREATIVE_DEBUGGER_ENABLED:
          settings(context).setCreativeDebuggerEnabled(args[0].getAsBool());
          break;
        case SET_TEST_DEVICE_ADVERTISING_IDS:
          // args[0] must be an AIR Array; any other object makes the cast fail, and the call
          // returns null.
          settings(context).setTestDeviceAdvertisingIds(Arrays.asList(FREUtils.GetObjectAsArrayOfStrings((FREArray) args[0])));
          break;
        case CREATE_BANNER:
        case CREATE_MREC:
          // One branch serves both formats: the function name picks BANNER or MREC, and args[1]
          // gives the position. The view is added hidden to the content view, stored under its ad
          // unit id and starts loading at once; SHOW_BANNER or SHOW_MREC makes it visible.
          // Creating again with the same id replaces the map entry, so later calls reach only the
          // newest view.
          MaxAdView created = new MaxAdView(args[0].getAsString(), CREATE_BANNER.equals(name) ? MaxAdFormat.BANNER : MaxAdFormat.MREC,
              context.sdk, activity);
          created.setListener(new Listener(context));
          created.setVisibility(View.GONE);
          ((ViewGroup) activity.findViewById(android.R.id.content)).addView(created, layout(created, args[1].getAsString()));
          context.adViews.put(args[0].getAsString(), created);
          created.loadAd();
          break;
        case SET_BANNER_PLACEMENT:
        case SET_MREC_PLACEMENT:
          // adView throws for an ad unit id that has no created view, and the catch turns that
          // into a logged null result.
          adView(context, args).setPlacement(args[1].getAsString());
          break;
        case SET_BANNER_EXTRA_PARAMETER:
        case SET_MREC_EXTRA_PARAMETER:
          adView(context, args).setExtraParameter(args[1].getAsString(), args[2].getAsString());
          break;
        case UPDATE_BANNER_POSITION:
        case UPDATE_MREC_POSITION:
          MaxAdView moved = adView(context, args);
          // Moving only swaps the layout parameters computed by layout; for example "bottom_right"
          // gives BOTTOM | RIGHT gravity at the same size.
          moved.setLayoutParams(layout(moved, args[1].getAsString()));
          break;
        case SHOW_BANNER:
        case SHOW_MREC:
          adView(context, args).setVisibility(View.VISIBLE);
          break;
        case HIDE_BANNER:
        case HIDE_MREC:
          adView(context, args).setVisibility(View.GONE);
          break;
        case SET_BANNER_BACKGROUND_COLOR:
          // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB"; a string it cannot
          // parse throws and is logged.
          adView(context, args).setBackgroundColor(Color.parseColor(args[1].getAsString()));
          break;
        case DESTROY_BANNER:
        case DESTROY_MREC:
          MaxAdView destroyed = adView(context, args);
          // The entry is removed before the view is detached and destroyed, so later calls for
          // this id fail in adView instead of reaching a destroyed view.
          context.adViews.remove(args[0].getAsString());
          ((ViewGroup) destroyed.getParent()).removeView(destroyed);
          destroyed.destroy();
          break;
        case LOAD_INTERSTITIAL:
          // interstitial makes and caches the ad on first use, so the first LOAD_INTERSTITIAL for
          // an id also creates it.
          interstitial(context, args).loadAd();
          break;
        case SET_INTERSTITIAL_EXTRA_PARAMETER:
          interstitial(context, args).setExtraParameter(args[1].getAsString(), args[2].getAsString());
          break;
        case IS_INTERSTITIAL_READY:
          // Only looks in the cache, so an id that was never loaded reports false without creating
          // an ad.
          MaxInterstitialAd interstitial = context.interstitials.get(args[0].getAsString());
          return FREObject.newObject(interstitial != null && interstitial.isReady());
        case SHOW_INTERSTITIAL:
          interstitial(context, args).showAd();
          break;
        case LOAD_REWARDED_AD:
          rewardedAd(context, args).loadAd();
          break;
        case SET_REWARDED_AD_EXTRA_PARAMETER:
          rewardedAd(context, args).setExtraParameter(args[1].getAsString(), args[2].getAsString());
          break;
        case IS_REWARDED_AD_READY:
          MaxRewardedAd rewardedAd = context.rewardedAds.get(args[0].getAsString());
          return FREObject.newObject(rewardedAd != null && rewardedAd.isReady());
        case SHOW_REWARDED_AD:
          rewardedAd(context, args).showAd();
          break;
        case TRACK_EVENT:
          Map<String, String> parameters = new HashMap<String, String>();
          // args[1] is an optional JSON object string of parameters, and without it the event is
          // tracked with an empty map. For example '{"level":"3"}' gives the entry level -> "3".
          JSONObject json = new JSONObject(args.length > 1 ? args[1].getAsString() : "{}");
          for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parameters.put(key, json.getString(key));
          }
          context.sdk.getEventService().trackEvent(args[0].getAsString(), parameters);
          break;
        case IS_TABLET:
          // screenLayout packs several bit fields; the mask keeps the size class. LARGE or XLARGE
          // counts as a tablet, since XLARGE is the larger constant.
          int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
          return FREObject.newObject(size >= Configuration.SCREENLAYOUT_SIZE_LARGE);
      }
    }
    catch (Exception e)
    {
      Log.e(TAG, name + ": " + e);
    }
    return null;
  }

  /**
   * Created on first use and stored on the context, so every function call and the SDK created at
   * INITIALIZE share one settings object.
   */
  private static AppLovinSdkSettings settings(AppLovinMaxContext context)
  {
    if (context.settings == null) {
      context.settings = new AppLovinSdkSettings(context.getActivity());
    }
    return context.settings;
  }

  /**
   * Only the country code is passed on; a JSON failure gives "{}".
   */
  private static String configuration(AppLovinSdkConfiguration configuration)
  {
    try {
      return new JSONObject().put("countryCode", configuration.getCountryCode()).toString();
    } catch (Exception e) {
      return "{}";
    }
  }

  private static MaxAdView adView(AppLovinMaxContext context, FREObject[] args)
  {
    MaxAdView adView = context.adViews.get(args[0].getAsString());
    if (adView == null) {
      throw new IllegalArgumentException("no banner or MREC for ad unit id " + args[0].getAsString());
    }
    return adView;
  }

  /**
   * The ad is cached only when the sdk exists, so before INITIALIZE each call builds a fresh,
   * uncached ad with its own Listener.
   */
  private static MaxInterstitialAd interstitial(AppLovinMaxContext context, FREObject[] args)
  {
    String adUnitId = args[0].getAsString();
    MaxInterstitialAd ad = context.interstitials.get(adUnitId);
    if (ad == null) {
      ad = new MaxInterstitialAd(adUnitId, context.sdk, context.getActivity());
      ad.setListener(new Listener(context));
      if (context.sdk != null) context.interstitials.put(adUnitId, ad);
    }
    return ad;
  }

  /**
   * Same pattern as interstitial, except that the instance comes from MaxRewardedAd.getInstance.
   */
  private static MaxRewardedAd rewardedAd(AppLovinMaxContext context, FREObject[] args)
  {
    String adUnitId = args[0].getAsString();
    MaxRewardedAd ad = context.rewardedAds.get(adUnitId);
    if (ad == null) {
      ad = MaxRewardedAd.getInstance(adUnitId, context.sdk, context.getActivity());
      ad.setListener(new Listener(context));
      if (context.sdk != null) context.rewardedAds.put(adUnitId, ad);
    }
    return ad;
  }

  /** A banner of 320 x 50 or an MREC of 300 x 250 dp, at a position such as "top_left" or "centered". */
  private static FrameLayout.LayoutParams layout(MaxAdView adView, String position)
  {
    // The dp size is multiplied by the screen density and rounded, so at density 2.0 a banner is
    // 640 x 100 px. Gravity comes from the prefix (top, bottom, else vertical centre) and the
    // suffix (left, right, else horizontal centre). So "centered" centres on both axes, and
    // "top_center" gives TOP | CENTER_HORIZONTAL.
    float density = adView.getResources().getDisplayMetrics().density;
    boolean banner = adView.getAdFormat() == MaxAdFormat.BANNER;
    int gravity = position.startsWith("top") ? Gravity.TOP : position.startsWith("bottom") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
    gravity |= position.endsWith("left") ? Gravity.LEFT : position.endsWith("right") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
    return new FrameLayout.LayoutParams(Math.round((banner ? 320 : 300) * density), Math.round((banner ? 50 : 250) * density), gravity);
  }

  /** Hands what the SDK reports to the AIR side as status events, with the ad unit id. */
  static class Listener
    implements MaxAdViewAdListener, MaxRewardedAdListener
  {
    /**
     * Every callback from the ads this listener is attached to is sent through this one context.
     */
    private final FREContext context;

    Listener(FREContext context)
    {
      this.context = context;
    }

    public void onAdLoaded(MaxAd ad)
    {
      dispatch("adLoaded", ad.getAdUnitId(), null, null);
    }

    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
      // The error value is the code and the message joined by a space.
      dispatch("adLoadFailed", adUnitId, "error", error.getCode() + " " + error.getMessage());
    }

    public void onAdDisplayed(MaxAd ad)
    {
      dispatch("adDisplayed", ad.getAdUnitId(), null, null);
    }

    public void onAdHidden(MaxAd ad)
    {
      dispatch("adHidden", ad.getAdUnitId(), null, null);
    }

    public void onAdClicked(MaxAd ad)
    {
      dispatch("adClicked", ad.getAdUnitId(), null, null);
    }

    public void onUserRewarded(MaxAd ad, MaxReward reward)
    {
      // The reward value is the amount and the label joined by a space, such as "10 coins".
      dispatch("userRewarded", ad.getAdUnitId(), "reward", reward.getAmount() + " " + reward.getLabel());
    }

    /**
     * putOpt skips the extra entry when key or value is null, so four of the six events carry only
     * {"adUnitId": ...}. A JSON or dispatch failure is logged rather than thrown into the SDK's
     * callback.
     */
    private void dispatch(String code, String adUnitId, String key, String value)
    {
      try {
        context.dispatchStatusEventAsync(code, new JSONObject().put("adUnitId", adUnitId).putOpt(key, value).toString());
      } catch (Exception e) {
        Log.e(TAG, code + ": " + e);
      }
    }
  }
}
