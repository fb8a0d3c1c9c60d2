/*
 * Drives the IronSource extension inside a Robolectric-built AIRAppEntry host. The context is
 * created once the host activity exists. The host's start, resume and pause, then the controller's
 * consent and validation calls, each leave a line under IronSource.TAG.
 */
package com.elsarix.extension.admob.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import air.com.wizits.buddies.AIRAppEntry;
import air.com.wizits.buddies.Host;

@RunWith(RobolectricTestRunner.class)
public class IronSourceExtensionTest
{
	@Test
	public void supportConsentIntegrationVersionAndTheHostsResumeAndPause() throws Exception
	{
		ActivityController<AIRAppEntry> host = Robolectric.buildActivity( AIRAppEntry.class ).create();
		IronSourceContext context = (IronSourceContext) new IronSourceExtension().createContext( "" );
		assertTrue( Host.call( context, "isSupported" ).getAsBool() );

		host.start().resume().pause();
		context.controller().setConsent( true );
		context.controller().validateIntegration();
		assertEquals( "7.1.6", context.controller().version() );
		// Resume then pause give the two resumed lines ahead of consent, so the lifecycle calls
		// come before the controller calls to keep this order.
		assertEquals( Arrays.asList( "resumed true", "resumed false", "consent true",
				"validateIntegration " + AIRAppEntry.class.getName() ), Host.logs( IronSource.TAG ) );
	}
}
