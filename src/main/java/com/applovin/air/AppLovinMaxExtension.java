/*
 * Hands the AIR runtime one shared context. createContext ignores contextType and reuses the
 * static instance, while dispose clears it so the next call builds a new one.
 */
package com.applovin.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

class AppLovinMaxExtension
  implements FREExtension
{
  public static final String TAG = "AppLovinMaxExtension";
  public static AppLovinMaxContext context;
  
  public FREContext createContext(String contextType)
  {
    if (context == null) {
      context = new AppLovinMaxContext();
    }
    return context;
  }
  
  public void dispose()
  {
    context = null;
  }
  
  public void initialize()
  {
  }
}
