// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): keeps the application context and names the Graph API's version.
package com.facebook;

import android.content.Context;

public final class FacebookSdk
{
    /** The system property that holds the Graph API's base URL; by default Facebook's own. */
    public static final String GRAPH_URL_PROPERTY = "facebook.graph.url";

    private static Context _applicationContext;

    public static synchronized void sdkInitialize( Context applicationContext )
    {
        _applicationContext = applicationContext;
    }

    public static synchronized boolean isInitialized()
    {
        return _applicationContext != null;
    }

    public static String getGraphApiVersion()
    {
        return "v3.2";
    }
}
