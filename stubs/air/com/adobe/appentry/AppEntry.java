// Stand-in for the Adobe AIR runtime: the AIR activity, which registers itself with the
// AndroidActivityWrapper and hands it its lifecycle states, results and configuration changes.
package air.com.adobe.appentry;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;

public class AppEntry extends Activity
{
	private final AndroidActivityWrapper _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		_aaw.setActivity( this );
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		_aaw.onActivityStateChanged( ActivityState.STARTED );
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		_aaw.onActivityStateChanged( ActivityState.RESTARTED );
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		_aaw.onActivityStateChanged( ActivityState.RESUMED );
	}

	@Override
	protected void onPause()
	{
		_aaw.onActivityStateChanged( ActivityState.PAUSED );
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		_aaw.onActivityStateChanged( ActivityState.STOPPED );
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		_aaw.onActivityStateChanged( ActivityState.DESTROYED );
		super.onDestroy();
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		_aaw.onActivityResult( requestCode, resultCode, data );
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		_aaw.onConfigurationChanged( newConfig );
	}
}
