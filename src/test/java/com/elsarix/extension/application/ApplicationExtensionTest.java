/*
 * Checks that the Application extension keeps an auto-start setting in the com.elsarix.Application
 * preferences and that a boot broadcast then starts AIRAppEntry. With v left unset, setAutoStart
 * answers false and writes no isAutoStartEnabled key. After v is set, enabling it makes the boot
 * broadcast launch the entry activity, and disabling it again leaves no started activity.
 */
package com.elsarix.extension.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import air.com.wizits.buddies.AIRAppEntry;
import air.com.wizits.buddies.Host;

@RunWith(RobolectricTestRunner.class)
public class ApplicationExtensionTest
{
	@Test
	public void autoStartIsStoredBehindTheLicenceAndStartsTheAppAfterBoot() throws Exception
	{
		Activity activity = Host.start();
		Application app = activity.getApplication();
		ApplicationContext context = (ApplicationContext) new ApplicationExtension().createContext( "" );

		assertFalse( Host.call( context, "setAutoStart", true ).getAsBool() );
		assertFalse( app.getSharedPreferences( "com.elsarix.Application", Context.MODE_PRIVATE ).contains( "isAutoStartEnabled" ) );

		context.v = true;
		assertTrue( Host.call( context, "setAutoStart", true ).getAsBool() );
		// Drops activities started so far, so the next started activity read below can only come
		// from the boot broadcast.
		shadowOf( app ).clearNextStartedActivities();
		app.sendBroadcast( new Intent( Intent.ACTION_BOOT_COMPLETED ) );
		Host.idle();
		assertEquals( AIRAppEntry.class.getName(), shadowOf( app ).getNextStartedActivity().getComponent().getClassName() );

		// After auto-start is turned off, the same broadcast must leave nothing queued for the
		// null check.
		Host.call( context, "setAutoStart", false );
		app.sendBroadcast( new Intent( Intent.ACTION_BOOT_COMPLETED ) );
		Host.idle();
		assertNull( shadowOf( app ).getNextStartedActivity() );
	}
}
