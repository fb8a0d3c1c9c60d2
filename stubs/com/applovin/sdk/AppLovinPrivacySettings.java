// Stand-in for the AppLovin MAX SDK (an ad service, not to be had here): keeps the privacy flags in the app's preferences.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings
{
  public static void setHasUserConsent(boolean value, Context context)
  {
    set("hasUserConsent", value, context);
  }

  public static boolean hasUserConsent(Context context)
  {
    return get("hasUserConsent", context);
  }

  public static void setIsAgeRestrictedUser(boolean value, Context context)
  {
    set("isAgeRestrictedUser", value, context);
  }

  public static boolean isAgeRestrictedUser(Context context)
  {
    return get("isAgeRestrictedUser", context);
  }

  public static void setDoNotSell(boolean value, Context context)
  {
    set("doNotSell", value, context);
  }

  public static boolean isDoNotSell(Context context)
  {
    return get("doNotSell", context);
  }

  private static void set(String key, boolean value, Context context)
  {
    context.getSharedPreferences("com.applovin.sdk.privacy", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
  }

  private static boolean get(String key, Context context)
  {
    return context.getSharedPreferences("com.applovin.sdk.privacy", Context.MODE_PRIVATE).getBoolean(key, false);
  }
}
