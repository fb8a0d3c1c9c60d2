package com.zenlarel.mobile.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Arrays;

import air.com.wizits.buddies.AIRAppEntry;
import air.com.wizits.buddies.Host;

@RunWith(RobolectricTestRunner.class)
public class GeneralExtensionTest
{
	private Activity activity;
	private AudioManager audio;
	private FREContext context;

	@Before
	public void setUp()
	{
		activity = Host.start();
		audio = (AudioManager) activity.getSystemService( Context.AUDIO_SERVICE );
		context = new GeneralExtension().createContext( "" );
	}

	@Test
	public void initReportsTheVolumeAndEachLaterChange() throws Exception
	{
		int max = audio.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
		// Music starts at 0, so init's first report reads volumeChanged 0.0.
		audio.setStreamVolume( AudioManager.STREAM_MUSIC, 0, 0 );
		Host.call( context, "init" );
		Host.call( context, "setVolume", 0.5 );
		// setVolume truncates rather than rounds, so 0.5 of a maximum of 15 sets 7, and the later
		// event reports 7/15.
		assertEquals( (int) (0.5 * max), audio.getStreamVolume( AudioManager.STREAM_MUSIC ) );
		// The settings change notification produces the second volumeChanged event with the new
		// fraction.
		activity.getContentResolver().notifyChange( Settings.System.CONTENT_URI, null );
		Host.idle();
		assertEquals( Arrays.asList( "volumeChanged 0.0", "volumeChanged " + (double) (int) (0.5 * max) / max ), Host.events() );
	}

	@Test
	public void deviceIdNameAndPixelDensity() throws Exception
	{
		ShadowTelephonyManager telephony = shadowOf( (TelephonyManager) activity.getSystemService( Context.TELEPHONY_SERVICE ) );
		telephony.setDeviceId( "356938035643809" );
		telephony.setReadPhoneStatePermission( false );
		// Without the read-phone-state permission the call still answers an object, whose value is
		// not checked.
		assertNotNull( Host.call( context, "getDeviceId" ) );
		telephony.setReadPhoneStatePermission( true );
		// Both the shadow's permission flag and the application's granted permission are set
		// before the configured id comes back.
		shadowOf( activity.getApplication() ).grantPermissions( Manifest.permission.READ_PHONE_STATE );
		assertEquals( "356938035643809", Host.call( context, "getDeviceId" ).getAsString() );

		ShadowBuild.setManufacturer( "samsung" );
		ShadowBuild.setModel( "SM-G991B" );
		// The name is the manufacturer capitalised and followed by the model, unless the model
		// already starts with the manufacturer, in which case only the capitalised model is
		// returned, so samsung galaxy becomes Samsung galaxy.
		assertEquals( "Samsung SM-G991B", Host.call( context, "getDeviceName" ).getAsString() );
		ShadowBuild.setModel( "samsung galaxy" );
		assertEquals( "Samsung galaxy", Host.call( context, "getDeviceName" ).getAsString() );

		// Pixel density is the display's xdpi.
		assertEquals( activity.getResources().getDisplayMetrics().xdpi, Host.call( context, "getDevicePPI" ).getAsDouble(), 0.01 );
	}

	@Test
	public void linkOpenedThroughTheStartupActivityIsTheTargetUrl() throws Exception
	{
		Intent link = new Intent( Intent.ACTION_VIEW, Uri.parse( "buddies://invite?from=42" ) );
		// The manifest routes this view intent to SlotaStartupActivity.
		assertEquals( SlotaStartupActivity.class.getName(),
				activity.getPackageManager().resolveActivity( link, 0 ).activityInfo.name );
		SlotaStartupActivity startup = Robolectric.buildActivity( SlotaStartupActivity.class, link ).setup().get();
		// A context created after the startup activity ran still answers the link, so the URL is
		// kept beyond that activity.
		assertEquals( "buddies://invite?from=42", Host.call( new GeneralExtension().createContext( "" ), "getTargetUrl" ).getAsString() );
		assertEquals( AIRAppEntry.class.getName(), shadowOf( startup ).getNextStartedActivity().getComponent().getClassName() );
		assertTrue( startup.isFinishing() );
	}
}
