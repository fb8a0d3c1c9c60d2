/*
 * Sets up the extension's shared static state. It stores the FREContext and application context in
 * GeneralExtension, registers a SettingsContentObserver on system settings, then calls
 * GeneralExtension.notifyVolumeChange. appContext is assigned first because the registration below
 * goes through it.
 */
package com.zenlarel.mobile.extensions.functions;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zenlarel.mobile.extensions.GeneralExtension;
import com.zenlarel.mobile.extensions.monitor.SettingsContentObserver;

public class InitFunction implements FREFunction {

    public static final String TAG = "InitFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] freObjects) {

        GeneralExtension.extensionContext = context;

        Context ctx = context.getActivity().getApplicationContext();
        GeneralExtension.appContext = ctx;


        //register our volume change observer
        GeneralExtension.mSettingsWatcher = new SettingsContentObserver(new Handler());
        // With notifyForDescendants set to true, changes to any URI under
        // Settings.System.CONTENT_URI reach the observer.
        GeneralExtension.appContext.getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true,
                        GeneralExtension.mSettingsWatcher);

        Log.i(TAG,"in init");

        GeneralExtension.notifyVolumeChange();

        // Produces no value for ActionScript.
        return null;
    }
}
