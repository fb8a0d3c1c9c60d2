/*
 * Acts only on the boot-completed broadcast, and only when the isAutoStartEnabled preference in
 * the com.elsarix.Application file is true; it counts as false when absent.
 */
package com.elsarix.extension.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the application after the device boots when setAutoStart has enabled it.
 */
public class AutoStartReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive( Context context, Intent intent )
	{
		if (Intent.ACTION_BOOT_COMPLETED.equals( intent.getAction() )
				&& context.getSharedPreferences( "com.elsarix.Application", Context.MODE_PRIVATE )
						.getBoolean( "isAutoStartEnabled", false ))
		{
			Intent launch = context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() );
			// A receiver's context is not an activity, so the launch intent needs a task of its
			// own.
			launch.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( launch );
		}
	}
}
