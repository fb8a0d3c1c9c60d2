/*
 * Tests the volume extension's context and controller against the AudioManager of an activity
 * started through Host.start, with a fresh context in each setUp. isMuted answers false until v is
 * set, then true for silent and vibrate ringer modes only. The other tests cover per-stream set
 * and get with clamping, the volume control stream and other-audio detection. They also check that
 * a registered stream reports changes until it is unregistered or disposed.
 */
package com.elsarix.extension.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.elsarix.extension.volume.controller.VolumeController;
import com.elsarix.extension.volume.controller.VolumeStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import air.com.wizits.buddies.Host;

@RunWith(RobolectricTestRunner.class)
public class VolumeExtensionTest
{
	private Activity activity;
	private AudioManager audio;
	private VolumeContext context;

	@Before
	public void setUp()
	{
		activity = Host.start();
		audio = (AudioManager) activity.getSystemService( Context.AUDIO_SERVICE );
		context = (VolumeContext) new VolumeExtension().createContext( "" );
	}

	@Test
	public void isMutedForSilentAndVibrateOnlyBehindTheLicence() throws Exception
	{
		audio.setRingerMode( AudioManager.RINGER_MODE_SILENT );
		assertFalse( Host.call( context, "isMuted" ).getAsBool() );
		context.v = true;
		assertTrue( Host.call( context, "isMuted" ).getAsBool() );
		audio.setRingerMode( AudioManager.RINGER_MODE_VIBRATE );
		assertTrue( Host.call( context, "isMuted" ).getAsBool() );
		audio.setRingerMode( AudioManager.RINGER_MODE_NORMAL );
		assertFalse( Host.call( context, "isMuted" ).getAsBool() );
	}

	@Test
	public void setAndGetVolumeOfEachStreamWithinBounds()
	{
		VolumeController controller = context.controller();
		String[] names = { VolumeStream.STREAM_VOICE_CALL, VolumeStream.STREAM_SYSTEM, VolumeStream.STREAM_RING,
				VolumeStream.STREAM_MUSIC, VolumeStream.STREAM_ALARM, VolumeStream.STREAM_NOTIFICATION };
		int[] types = { AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING,
				AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION };
		for (int i = 0; i < names.length; i++)
		{
			int max = audio.getStreamMaxVolume( types[i] );
			controller.setVolume( 0.5, names[i] );
			// A fraction is scaled to the stream maximum and rounded, so 0.5 of a maximum of 7
			// sets 4, the round of 3.5, and getVolume reads that back as 4/7.
			assertEquals( names[i], Math.round( 0.5 * max ), audio.getStreamVolume( types[i] ) );
			assertEquals( (double) Math.round( 0.5 * max ) / max, controller.getVolume( names[i] ), 1e-9 );
			// Out-of-range fractions are clamped: -1 sets 0 and 2 sets the maximum.
			controller.setVolume( -1, names[i] );
			assertEquals( 0, audio.getStreamVolume( types[i] ) );
			controller.setVolume( 2, names[i] );
			assertEquals( max, audio.getStreamVolume( types[i] ) );
		}
		// An unknown stream name falls back to the music stream.
		assertEquals( AudioManager.STREAM_MUSIC, VolumeStream.streamStringToType( "stream:unknown" ) );
	}

	@Test
	public void controlStreamOtherAudioAndMuteMonitoring()
	{
		context.controller().setVolumeControlStream( VolumeStream.STREAM_ALARM );
		assertEquals( AudioManager.STREAM_ALARM, activity.getVolumeControlStream() );
		assertFalse( context.controller().isOtherAudioPlaying() );
		// isOtherAudioPlaying follows whether music is active, which the shadow switches on here.
		shadowOf( audio ).setIsMusicActive( true );
		assertTrue( context.controller().isOtherAudioPlaying() );
		assertTrue( context.controller().monitorMuteState( true ) );
	}

	@Test
	public void registeredStreamReportsEachChangeUntilUnregisteredOrDisposed()
	{
		// Ring starts at its maximum so the reported change reads as volume 1.
		audio.setStreamVolume( AudioManager.STREAM_RING, audio.getStreamMaxVolume( AudioManager.STREAM_RING ), 0 );
		context.controller().register( VolumeStream.STREAM_RING );
		changeSettings();
		// A settings notification reports the registered stream's current volume as a fraction of
		// its maximum, here max/max = 1, written as an integer.
		assertEquals( "volume:changed {\"stream\":\"stream:ring\",\"volume\":1}", Host.events().get( 0 ) );

		context.controller().unregister();
		changeSettings();
		context.controller().register( VolumeStream.STREAM_RING );
		context.dispose();
		changeSettings();
		// Only the first notification produced an event; the ones after unregister and after
		// dispose gave none.
		assertEquals( 1, Host.events().size() );
	}

	/**
	 * Notifies observers of the system settings URI, then calls Host.idle before any event check.
	 */
	private void changeSettings()
	{
		activity.getContentResolver().notifyChange( Settings.System.CONTENT_URI, null );
		Host.idle();
	}
}
