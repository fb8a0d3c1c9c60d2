// Stand-in for androidx.core (not served here): hands the two calls on to the Activity's own methods.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat
{
	public static void requestPermissions( Activity activity, String[] permissions, int requestCode )
	{
		activity.requestPermissions( permissions, requestCode );
	}

	public static boolean shouldShowRequestPermissionRationale( Activity activity, String permission )
	{
		return activity.shouldShowRequestPermissionRationale( permission );
	}
}
