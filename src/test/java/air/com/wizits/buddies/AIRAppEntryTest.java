/*
 * Runs the app's entry activity under Robolectric and checks three things: that a messaging
 * context follows the host activity's lifecycle and results until disposed, that messaging answers
 * its three query functions, and that Crashlytics' "vdk" returns false and leaves its flag false.
 */
package air.com.wizits.buddies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsContext;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsExtension;
import com.elsarix.extension.firebase.messaging.MessagingContext;
import com.elsarix.extension.firebase.messaging.MessagingExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AIRAppEntryTest
{
	@Test
	public void hostLifecycleAndResultsReachTheContextUntilDisposed()
	{
		// Records, in order, each state change and each result's request code that the context
		// receives.
		final List<Object> seen = new ArrayList<Object>();
		MessagingContext context = new MessagingContext()
		{
			@Override
			public void onActivityStateChanged( ActivityState state )
			{
				seen.add( state );
				super.onActivityStateChanged( state );
			}

			@Override
			public void onActivityResult( int requestCode, int resultCode, Intent intent )
			{
				seen.add( requestCode );
				super.onActivityResult( requestCode, resultCode, intent );
			}
		};
		// The controller is made before the host exists; the assertion below then expects
		// getActivity to return the new AIRAppEntry.
		context.controller();
		ActivityController<AIRAppEntry> host = Robolectric.buildActivity( AIRAppEntry.class ).setup();
		assertTrue( context.getActivity() instanceof AIRAppEntry );

		Intent request = new Intent( Intent.ACTION_VIEW );
		// Request code 7 is what the expected list records from onActivityResult.
		host.get().startActivityForResult( request, 7 );
		shadowOf( host.get() ).receiveResult( request, Activity.RESULT_OK, new Intent() );
		// pause and stop give PAUSED and STOPPED; restart gives RESTARTED then STARTED, which are
		// the last two entries.
		host.pause().stop().restart();
		// Disposed before destroy, so no DESTROYED state appears in the expected list.
		context.dispose();
		host.destroy();

		// setup contributes STARTED and RESUMED, then comes the result code 7, then the pause,
		// stop and restart states.
		assertEquals( Arrays.asList( ActivityState.STARTED, ActivityState.RESUMED, 7,
				ActivityState.PAUSED, ActivityState.STOPPED, ActivityState.RESTARTED, ActivityState.STARTED ), seen );
	}

	@Test
	public void messagingAnswersItsThreeFunctions() throws Exception
	{
		FREContext context = new MessagingExtension().createContext( "" );
		assertTrue( Host.call( context, "isSupported" ).getAsBool() );
		assertEquals( "1.0", Host.call( context, "version" ).getAsString() );
		assertEquals( "Android", Host.call( context, "implementation" ).getAsString() );
	}

	@Test
	public void crashlyticsRefusesAKeyAndLeavesTheFlagOff() throws Exception
	{
		Host.start();
		CrashlyticsContext context = (CrashlyticsContext) new CrashlyticsExtension().createContext( "" );
		// Host.call turns the integer 1 into an FREObject before passing it on.
		assertFalse( Host.call( context, "vdk", "any-key", 1 ).getAsBool() );
		assertFalse( context.v );
	}
}
