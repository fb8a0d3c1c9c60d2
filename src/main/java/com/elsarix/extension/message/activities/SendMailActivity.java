/*
 * Activity that does nothing on creation beyond the base Activity.onCreate.
 */
package com.elsarix.extension.message.activities;

import android.app.Activity;
import android.os.Bundle;

public class SendMailActivity extends Activity
{
    public static String TAG = "SendMailActivity";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
