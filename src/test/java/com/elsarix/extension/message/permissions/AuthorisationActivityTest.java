/*
 * Runs AuthorisationActivity three times for the camera permission and checks what reaches the
 * context held in Authorisation.extContext. The anonymous context records every dispatched event.
 * A grant gives authorised, a denial gives denied, and a denial after the package manager starts
 * asking for a rationale gives should_explain, in that order.
 */
package com.elsarix.extension.message.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.elsarix.core.utils.IExtensionContext;

@RunWith(RobolectricTestRunner.class)
public class AuthorisationActivityTest
{
	private static final String[] CAMERA = { Manifest.permission.CAMERA };

	@Test
	public void answerReachesTheExtensionAsAuthorisedDeniedOrShouldExplain()
	{
		final List<String> events = new ArrayList<String>();
		// Set before the first ask so every answer reaches this recorder; getActivity is never
		// needed here and answers null.
		Authorisation.extContext = new IExtensionContext()
		{
			public Activity getActivity() { return null; }

			public void dispatchEvent( String type, String value ) { events.add( type + " " + value ); }
		};

		AuthorisationActivity activity = ask();
		// Building the activity with setup already requests the permissions named in its intent
		// extra.
		assertArrayEquals( CAMERA, shadowOf( activity ).getLastRequestedPermission().requestedPermissions );
		activity.onRequestPermissionsResult( 11, CAMERA, new int[] { PackageManager.PERMISSION_GRANTED } );
		// The activity finishes once it has passed the answer on.
		assertTrue( activity.isFinishing() );

		ask().onRequestPermissionsResult( 11, CAMERA, new int[] { PackageManager.PERMISSION_DENIED } );
		// From here on the camera rationale flag is true, which is all that tells the third denial
		// apart from the second.
		shadowOf( RuntimeEnvironment.getApplication().getPackageManager() )
				.setShouldShowRequestPermissionRationale( Manifest.permission.CAMERA, true );
		ask().onRequestPermissionsResult( 11, CAMERA, new int[] { PackageManager.PERMISSION_DENIED } );

		assertEquals( List.of( "authorisation:changed {\"status\":\"authorised\"}",
				"authorisation:changed {\"status\":\"denied\"}",
				"authorisation:changed {\"status\":\"should_explain\"}" ), events );
	}

	private static AuthorisationActivity ask()
	{
		Intent intent = new Intent().putExtra( AuthorisationActivity.EXTRA_PERMISSIONS, CAMERA );
		return Robolectric.buildActivity( AuthorisationActivity.class, intent ).setup().get();
	}
}
