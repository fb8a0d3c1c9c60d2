/*
 * Exposes the AppLovin MAX SDK to an AIR native extension. getFunctions hands the runtime a table
 * that maps each callable name to an AppLovinMaxFunction built with that same name, so
 * ActionScript calls arrive at one function class told apart by its name. The context also holds
 * the state those calls share between calls: the SDK instance, its settings, and the live ad
 * views, interstitials and rewarded ads. These sit in package-private fields that the function
 * objects in this package can read and update.
 */
package com.applovin.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.HashMap;
import java.util.Map;

class AppLovinMaxContext
  extends FREContext
{
  /**
   * These are the call names the ActionScript side uses. Each matches a key registered in
   * getFunctions, where the same text is written out again as a literal, so renaming one means
   * changing both places.
   */
  public static final String CREATE_BANNER = "createBanner";
  public static final String CREATE_MREC = "createMRec";
  public static final String DESTROY_BANNER = "destroyBanner";
  public static final String DESTROY_MREC = "destroyMRec";
  public static final String GET_SDK_CONFIGURATION = "getSdkConfiguration";
  public static final String HAS_USER_CONSENT = "hasUserConsent";
  public static final String HIDE_BANNER = "hideBanner";
  public static final String HIDE_MREC = "hideMRec";
  public static final String INITIALIZE = "initialize";
  public static final String IS_AGE_RESTRICTED_USER = "isAgeRestrictedUser";
  public static final String IS_DO_NOT_SELL = "isDoNotSell";
  public static final String IS_INITIALIZED = "isInitialized";
  public static final String IS_INTERSTITIAL_READY = "isInterstitialReady";
  public static final String IS_MUTED = "isMuted";
  public static final String IS_REWARDED_AD_READY = "isRewardedAdReady";
  public static final String IS_TABLET = "isTablet";
  public static final String LOAD_INTERSTITIAL = "loadInterstitial";
  public static final String LOAD_REWARDED_AD = "loadRewardedAd";
  public static final String SET_BANNER_BACKGROUND_COLOR = "setBannerBackgroundColor";
  public static final String SET_BANNER_EXTRA_PARAMETER = "setBannerExtraParameter";
  public static final String SET_BANNER_PLACEMENT = "setBannerPlacement";
  public static final String SET_CREATIVE_DEBUGGER_ENABLED = "setCreativeDebuggerEnabled";
  public static final String SET_DO_NOT_SELL = "setDoNotSell";
  public static final String SET_HAS_USER_CONSENT = "setHasUserConsent";
  public static final String SET_INTERSTITIAL_EXTRA_PARAMETER = "setInterstitialExtraParameter";
  public static final String SET_IS_AGE_RESTRICTED_USER = "setIsAgeRestrictedUser";
  public static final String SET_MREC_EXTRA_PARAMETER = "setMRecExtraParameter";
  public static final String SET_MREC_PLACEMENT = "setMRecPlacement";
  public static final String SET_MUTED = "setMuted";
  public static final String SET_REWARDED_AD_EXTRA_PARAMETER = "setRewardedAdExtraParameter";
  public static final String SET_TEST_DEVICE_ADVERTISING_IDS = "setTestDeviceAdvertisingIds";
  public static final String SET_USER_ID = "setUserId";
  public static final String SET_VERBOSE_LOGGING_ENABLED = "setVerboseLoggingEnabled";
  public static final String SHOW_BANNER = "showBanner";
  public static final String SHOW_INTERSTITIAL = "showInterstitial";
  public static final String SHOW_MEDIATION_DEBUGGER = "showMediationDebugger";
  public static final String SHOW_MREC = "showMRec";
  public static final String SHOW_REWARDED_AD = "showRewardedAd";
  public static final String TRACK_EVENT = "trackEvent";
  public static final String UPDATE_BANNER_POSITION = "updateBannerPosition";
  public static final String UPDATE_MREC_POSITION = "updateMRecPosition";

  /** What the functions share: the SDK, its settings, and the ads by ad unit id. */
  AppLovinSdk sdk;
  /**
   * Left at null by this class; they are package-private so other classes in this package can set
   * and read them.
   */
  AppLovinSdkSettings settings;
  /**
   * The map references are final but their contents are not. Putting an ad under an id that is
   * already present replaces the old entry, and the old object is then no longer reachable through
   * the map.
   */
  final Map<String, MaxAdView> adViews = new HashMap<String, MaxAdView>();
  final Map<String, MaxInterstitialAd> interstitials = new HashMap<String, MaxInterstitialAd>();
  final Map<String, MaxRewardedAd> rewardedAds = new HashMap<String, MaxRewardedAd>();
  
  /**
   * Builds a new map and new function objects on every call, registering each one under the same
   * string it passes to the AppLovinMaxFunction constructor. The AIR runtime uses the returned
   * keys as the names ActionScript may call. If two puts used one key, the later would silently
   * replace the earlier.
   */
  public Map<String, FREFunction> getFunctions()
  {
    Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
    functions.put("initialize", new AppLovinMaxFunction("initialize"));
    functions.put("isInitialized", new AppLovinMaxFunction("isInitialized"));
    functions.put("setUserId", new AppLovinMaxFunction("setUserId"));
    functions.put("showMediationDebugger", new AppLovinMaxFunction("showMediationDebugger"));
    
    functions.put("getSdkConfiguration", new AppLovinMaxFunction("getSdkConfiguration"));
    
    // Consent, age restriction, do-not-sell and muted state each get a setter and a matching
    // getter.
    functions.put("setHasUserConsent", new AppLovinMaxFunction("setHasUserConsent"));
    functions.put("hasUserConsent", new AppLovinMaxFunction("hasUserConsent"));
    
    functions.put("setIsAgeRestrictedUser", new AppLovinMaxFunction("setIsAgeRestrictedUser"));
    functions.put("isAgeRestrictedUser", new AppLovinMaxFunction("isAgeRestrictedUser"));
    
    functions.put("setDoNotSell", new AppLovinMaxFunction("setDoNotSell"));
    functions.put("isDoNotSell", new AppLovinMaxFunction("isDoNotSell"));
    
    functions.put("setMuted", new AppLovinMaxFunction("setMuted"));
    functions.put("isMuted", new AppLovinMaxFunction("isMuted"));
    
    // The debug and testing switches are setters only, with no getter registered.
    functions.put("setVerboseLoggingEnabled", new AppLovinMaxFunction("setVerboseLoggingEnabled"));
    functions.put("setCreativeDebuggerEnabled", new AppLovinMaxFunction("setCreativeDebuggerEnabled"));
    functions.put("setTestDeviceAdvertisingIds", new AppLovinMaxFunction("setTestDeviceAdvertisingIds"));
    
    // Banner and MREC calls come in matching sets: create, placement, extra parameter, position
    // update, show, hide and destroy. Only banners add a background colour call.
    functions.put("createBanner", new AppLovinMaxFunction("createBanner"));
    functions.put("setBannerPlacement", new AppLovinMaxFunction("setBannerPlacement"));
    functions.put("setBannerExtraParameter", new AppLovinMaxFunction("setBannerExtraParameter"));
    functions.put("updateBannerPosition", new AppLovinMaxFunction("updateBannerPosition"));
    functions.put("showBanner", new AppLovinMaxFunction("showBanner"));
    functions.put("hideBanner", new AppLovinMaxFunction("hideBanner"));
    functions.put("setBannerBackgroundColor", new AppLovinMaxFunction("setBannerBackgroundColor"));
    functions.put("destroyBanner", new AppLovinMaxFunction("destroyBanner"));
    
    functions.put("createMRec", new AppLovinMaxFunction("createMRec"));
    functions.put("setMRecPlacement", new AppLovinMaxFunction("setMRecPlacement"));
    functions.put("setMRecExtraParameter", new AppLovinMaxFunction("setMRecExtraParameter"));
    functions.put("updateMRecPosition", new AppLovinMaxFunction("updateMRecPosition"));
    functions.put("showMRec", new AppLovinMaxFunction("showMRec"));
    functions.put("hideMRec", new AppLovinMaxFunction("hideMRec"));
    functions.put("destroyMRec", new AppLovinMaxFunction("destroyMRec"));
    
    // Interstitial and rewarded ads share the same pattern of load, extra parameter, readiness
    // check and show, with no destroy call registered for either.
    functions.put("loadInterstitial", new AppLovinMaxFunction("loadInterstitial"));
    functions.put("setInterstitialExtraParameter", new AppLovinMaxFunction("setInterstitialExtraParameter"));
    functions.put("isInterstitialReady", new AppLovinMaxFunction("isInterstitialReady"));
    functions.put("showInterstitial", new AppLovinMaxFunction("showInterstitial"));
    
    functions.put("loadRewardedAd", new AppLovinMaxFunction("loadRewardedAd"));
    functions.put("setRewardedAdExtraParameter", new AppLovinMaxFunction("setRewardedAdExtraParameter"));
    functions.put("isRewardedAdReady", new AppLovinMaxFunction("isRewardedAdReady"));
    functions.put("showRewardedAd", new AppLovinMaxFunction("showRewardedAd"));
    
    // These two calls are not tied to any ad format.
    functions.put("trackEvent", new AppLovinMaxFunction("trackEvent"));
    functions.put("isTablet", new AppLovinMaxFunction("isTablet"));
    
    return functions;
  }
  
  /**
   * Releases nothing: the SDK reference and all three maps keep their contents when the runtime
   * disposes the context.
   */
  public void dispose() {}
}
