// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): an app link's data, read from the
// intent's al_applink_data bundle. No deferred-link service is here, so a fetch answers no link.
package com.facebook.applinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class AppLinkData
{
    public interface CompletionHandler
    {
        void onDeferredAppLinkDataFetched( AppLinkData appLinkData );
    }

    private final Bundle _arguments;

    private AppLinkData( Bundle arguments )
    {
        _arguments = arguments;
    }

    public static AppLinkData createFromAlApplinkData( Intent intent )
    {
        Bundle arguments = intent.getBundleExtra( "al_applink_data" );
        return arguments == null ? null : new AppLinkData( arguments );
    }

    public static void fetchDeferredAppLinkData( Context context, CompletionHandler completionHandler )
    {
        completionHandler.onDeferredAppLinkDataFetched( null );
    }

    public Uri getTargetUri()
    {
        String targetUrl = _arguments.getString( "target_url" );
        return targetUrl == null ? null : Uri.parse( targetUrl );
    }

    public Bundle getArgumentBundle()
    {
        return _arguments;
    }
}
