/*
 * Drives the AppLovin MAX extension through its named native functions under Robolectric. The
 * tests check return values, status events recorded as "code level" and lines logged under the SDK
 * tag. Each test starts the host activity and calls dispose on a new extension before creating its
 * context. The tests cover initialisation, privacy flags and settings, banner and MRec views in
 * the content frame, ad readiness, and tablet detection.
 */
package com.applovin.air;

import static air.com.wizits.buddies.Host.lastEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import air.com.wizits.buddies.Host;

@RunWith(RobolectricTestRunner.class)
public class AppLovinMaxTest
{
  private Activity activity;
  private AppLovinMaxContext context;

  @Before
  public void setUp()
  {
    activity = Host.start();
    AppLovinMaxExtension extension = new AppLovinMaxExtension();
    extension.dispose();
    context = (AppLovinMaxContext) extension.createContext("");
  }

  /**
   * Forwards to Host.call, which converts the Java arguments to FREObjects and idles the main
   * looper afterwards.
   */
  private FREObject call(String name, Object... args) throws Exception
  {
    return Host.call(context, name, args);
  }

  @Test
  public void sdkInitialisesAndReportsItsConfiguration() throws Exception
  {
    assertFalse(call("isInitialized").getAsBool());
    call("initialize", "sdk-key");
    // The expected configuration is a JSON object holding only the default locale's country code;
    // it must match both the sdkInitialized event's level and getSdkConfiguration.
    String configuration = new org.json.JSONObject().put("countryCode", java.util.Locale.getDefault().getCountry()).toString();
    assertEquals("sdkInitialized " + configuration, lastEvent());
    assertTrue(call("isInitialized").getAsBool());
    assertEquals(configuration, call("getSdkConfiguration").getAsString());
    call("setUserId", "player-7");
    call("showMediationDebugger");
    call("trackEvent", "level_up", "{\"level\":\"3\"}");
    // Each call adds one log line under AppLovinSdk.TAG; the JSON parameters of trackEvent appear
    // as a map, {level=3}.
    assertEquals(Arrays.asList("user player-7", "mediation debugger", "event level_up {level=3}"), Host.logs(AppLovinSdk.TAG));
  }

  @Test
  public void privacyFlagsAndSettingsAreKept() throws Exception
  {
    // Each flag's getter follows from its prefix: "Has" gives hasUserConsent, "Is" gives
    // isAgeRestrictedUser, anything else gives isDoNotSell. Each getter must read false before its
    // setter is called and true after.
    for (String flag : new String[] { "HasUserConsent", "IsAgeRestrictedUser", "DoNotSell" }) {
      String get = flag.startsWith("Has") ? "hasUserConsent" : flag.startsWith("Is") ? "isAgeRestrictedUser" : "isDoNotSell";
      assertFalse(call(get).getAsBool());
      call("set" + flag, true);
      assertTrue(get, call(get).getAsBool());
    }
    call("setMuted", true);
    assertTrue(call("isMuted").getAsBool());
    call("setVerboseLoggingEnabled", true);
    call("setCreativeDebuggerEnabled", false);
    FREArray ids = FREArray.newArray(1);
    ids.setObjectAt(0, FREObject.newObject("device-1"));
    call("setTestDeviceAdvertisingIds", ids);
    // The whole log must equal these four lines, so the privacy setters and getters add none; the
    // id array is logged as [device-1].
    assertEquals(Arrays.asList("muted true", "verboseLogging true", "creativeDebuggerEnabled false",
        "testDeviceAdvertisingIds [device-1]"), Host.logs(AppLovinSdk.TAG));
  }

  @Test
  public void bannersAndMRecsArePlacedShownHiddenAndDestroyed() throws Exception
  {
    // Ad views are added to this frame after its existing child at index 0.
    ViewGroup content = activity.findViewById(android.R.id.content);
    call("createBanner", "banner-early", "top_center");
    // Creating a banner before initialize fails with error -1 "SDK not initialized" and adds no
    // view, so the next banner is child 1.
    assertEquals("adLoadFailed {\"adUnitId\":\"banner-early\",\"error\":\"-1 SDK not initialized\"}", lastEvent());

    call("initialize", "sdk-key");
    call("createBanner", "banner", "top_left");
    assertEquals("adLoaded {\"adUnitId\":\"banner\"}", lastEvent());
    View banner = content.getChildAt(1);
    assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    // A new banner starts hidden until showBanner is called.
    assertEquals(View.GONE, banner.getVisibility());
    call("showBanner", "banner");
    assertEquals(View.VISIBLE, banner.getVisibility());
    call("updateBannerPosition", "banner", "bottom_right");
    assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    call("updateBannerPosition", "banner", "centered");
    // "centered" maps to plain CENTER gravity.
    assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    call("setBannerBackgroundColor", "banner", "#FF8800");
    // "#FF8800" has no alpha and is read as opaque, 0xFFFF8800.
    assertEquals(0xFFFF8800, ((ColorDrawable) banner.getBackground()).getColor());
    call("setBannerPlacement", "banner", "menu");
    call("setBannerExtraParameter", "banner", "adaptive_banner", "true");
    // A click on the view is reported as adClicked with the ad unit id.
    banner.performClick();
    assertEquals("adClicked {\"adUnitId\":\"banner\"}", lastEvent());
    call("hideBanner", "banner");
    assertEquals(View.GONE, banner.getVisibility());

    call("createMRec", "mrec", "center_right");
    View mrec = content.getChildAt(2);
    assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, ((FrameLayout.LayoutParams) mrec.getLayoutParams()).gravity);
    // The MRec height is 250 dp converted with the display density and rounded; at density 1.5
    // that is 375 pixels.
    assertEquals(Math.round(250 * activity.getResources().getDisplayMetrics().density), mrec.getLayoutParams().height);
    call("showMRec", "mrec");
    assertEquals(View.VISIBLE, mrec.getVisibility());

    call("destroyBanner", "banner");
    call("destroyMRec", "mrec");
    assertNull(banner.getParent());
    assertNull(mrec.getParent());
    // Calls that name a destroyed or unknown ad unit must dispatch no event.
    int events = Host.events().size();
    call("showBanner", "banner");
    call("hideMRec", "unknown");
    assertEquals(events, Host.events().size());
  }

  @Test
  public void interstitialsAndRewardedAdsAreReadyOnlyBetweenLoadAndShow() throws Exception
  {
    call("loadInterstitial", "inter");
    assertEquals("adLoadFailed {\"adUnitId\":\"inter\",\"error\":\"-1 SDK not initialized\"}", lastEvent());
    call("loadRewardedAd", "reward");
    assertEquals("adLoadFailed {\"adUnitId\":\"reward\",\"error\":\"-1 SDK not initialized\"}", lastEvent());
    call("initialize", "sdk-key");
    assertFalse(call("isInterstitialReady", "inter").getAsBool());
    call("setInterstitialExtraParameter", "inter", "key", "value");
    // Setting an extra parameter does not load the ad.
    assertFalse(call("isInterstitialReady", "inter").getAsBool());
    call("loadInterstitial", "inter");
    assertTrue(call("isInterstitialReady", "inter").getAsBool());
    int before = Host.events().size();
    call("showInterstitial", "inter");
    // Showing an interstitial dispatches adDisplayed then adHidden within the same call, and the
    // ad is then no longer ready.
    assertEquals(Arrays.asList("adDisplayed {\"adUnitId\":\"inter\"}", "adHidden {\"adUnitId\":\"inter\"}"),
        Host.events().subList(before, Host.events().size()));
    assertFalse(call("isInterstitialReady", "inter").getAsBool());

    call("setRewardedAdExtraParameter", "reward", "key", "value");
    call("loadRewardedAd", "reward");
    assertTrue(call("isRewardedAdReady", "reward").getAsBool());
    // An ad unit that was never loaded is not ready.
    assertFalse(call("isRewardedAdReady", "unknown").getAsBool());
    before = Host.events().size();
    call("showRewardedAd", "reward");
    // Rewarded ads add a userRewarded event, with reward "1 coins", between adDisplayed and
    // adHidden.
    assertEquals(Arrays.asList("adDisplayed {\"adUnitId\":\"reward\"}", "userRewarded {\"adUnitId\":\"reward\",\"reward\":\"1 coins\"}",
        "adHidden {\"adUnitId\":\"reward\"}"), Host.events().subList(before, Host.events().size()));
    assertFalse(call("isRewardedAdReady", "reward").getAsBool());
  }

  @Test
  public void isTabletFollowsTheScreenSize() throws Exception
  {
    assertFalse(call("isTablet").getAsBool());
    // With the default qualifiers isTablet is false; switching to the xlarge screen size makes it
    // true.
    RuntimeEnvironment.setQualifiers("xlarge");
    assertTrue(call("isTablet").getAsBool());
  }
}
