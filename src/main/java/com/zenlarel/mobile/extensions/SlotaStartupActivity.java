/*
 * Activity that handles an incoming launch intent. It stores the intent's data string in the
 * shared GeneralExtension.generalContext, where GetTargetUrlFunction reads it. It logs any app
 * link target, then starts the app's launcher activity and closes itself.
 */
package com.zenlarel.mobile.extensions;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class SlotaStartupActivity extends Activity {

    public static final String TAG = "SlotaStartupActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String targetUrl = getIntent().getDataString();
        Log.i(TAG,"Slota TargetUrl: " + targetUrl);
        // Dereferences the static generalContext, so it must be set before this activity runs. A
        // launch without data stores null.
        GeneralExtension.generalContext.setTargetUrl(targetUrl);

        Bundle applinkData = getIntent().getBundleExtra("al_applink_data");

        if (applinkData != null)
        {
            // The app link's target_url is only logged. The stored target stays the intent data
            // string.
            String targetURLString = applinkData.getString("target_url");
            Log.i(TAG,"Slota applink TargetUrl: " + targetURLString);

        } else {
            Log.i(TAG,"Slota, al_applink_data NOT EXIST");
        }

        // Relaunches through the package's launch intent. finish() then removes this activity from
        // the back stack.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }

}
