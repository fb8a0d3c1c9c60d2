/*
 * Holds the messaging extension's identity constants and a static context that the Unity plugin
 * singleton sets when it is created.
 */
package com.elsarix.extension.firebase.messaging;

import com.elsarix.core.utils.IExtensionContext;

public class Messaging
{
	public static final String VERSION          = "1.0";
	public static final String ID               = "com.google.firebase.messaging";
	public static final String IMPLEMENTATION   = "Android";

	public static IExtensionContext     context;


}
