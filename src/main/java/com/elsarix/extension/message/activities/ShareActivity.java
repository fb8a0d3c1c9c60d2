/*
 * Activity that does nothing on creation beyond the base Activity.onCreate.
 */
package com.elsarix.extension.message.activities;

import android.app.Activity;
import android.os.Bundle;

public class ShareActivity extends Activity
{
	public static final String TAG = "ShareActivity";
	

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
