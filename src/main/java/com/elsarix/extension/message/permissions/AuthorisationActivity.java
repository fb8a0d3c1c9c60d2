/*
 * Requests the runtime permissions named in the launching intent and reports the combined outcome
 * as an authorisation:changed event. onCreate reads the names, onStart asks the system for them,
 * and onRequestPermissionsResult folds the results into one status, dispatches it through the
 * static Authorisation.extContext, then finishes.
 */
package com.elsarix.extension.message.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.elsarix.extension.message.permissions.events.AuthorisationEvent;
import com.elsarix.extension.message.utils.Logger;

public class AuthorisationActivity
	extends Activity
{
    private static final String TAG = "AuthorisationActivity";

	
	public final static String EXTRA_PERMISSIONS = "extra_permissions";
	
	private static final int 		PERMISSIONS_REQUEST	= 11;
	
	
	private String[] _permissions;
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras 	= getIntent().getExtras();	 	
        // The intent must carry extras, because getExtras returns null when there are none.
        _permissions	= extras.getStringArray( EXTRA_PERMISSIONS );
    }
    

	@Override
	protected void onStart()
	{
		super.onStart();
        
        // This runs on every start, so the request is made again if the activity restarts before
        // finishing.
        ActivityCompat.requestPermissions( this, _permissions, PERMISSIONS_REQUEST );
    }
	
	
	

	@Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) 
	{
		Logger.d( TAG, "onRequestPermissionsResult( %d, %s, %s )", requestCode, "", "" );
		
		String status = "authorised";
		for (int i = 0; i < permissions.length; i++)
		{
			Logger.d( TAG, "%s=%d", permissions[i], grantResults[i] );
			
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
			{
				// Once the status is denied it never changes, so a later refusal cannot lower it
				// to should_explain. For example, results of refused-with-rationale then
				// refused-without end as denied.
				if (!status.equals( "denied" ))
				{
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]))
					{
						status = "should_explain";
					}
					else
					{
						status = "denied";
					}
				}
			}
		}
		
		// The event is sent only for this request code, and only when an extension context is set.
		if (AuthorisationActivity.PERMISSIONS_REQUEST == requestCode && Authorisation.extContext != null)
		{	
			Authorisation.extContext.dispatchEvent( 
					"authorisation:changed", 
					AuthorisationEvent.formatForEvent( status ) );
		}
		
        // The activity closes after each result, whether or not an event was sent.
        finish();
		
    }
	
	
}
