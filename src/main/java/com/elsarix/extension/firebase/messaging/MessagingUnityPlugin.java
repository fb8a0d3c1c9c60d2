/*
 * Unity-side host for the messaging extension. instance creates one plugin lazily and registers it
 * as Messaging.context, and its constructor builds the controller at once. isSupported goes
 * through that singleton's controller, while implementation and version return the shared
 * constants. dispatchEvent wraps a type and value in JSON and sends it to Unity's Dispatch method
 * on the object named after the extension ID.
 */
package com.elsarix.extension.firebase.messaging;

import android.app.Activity;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.messaging.controller.MessagingController;
import com.elsarix.extension.firebase.messaging.utils.Logger;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class MessagingUnityPlugin implements IExtensionContext
{
	private static final String TAG = "MessagingUnityPlugin";
	
    ///
	///  INIT
	///

    /**
	 * Singleton
	 */
	public static MessagingUnityPlugin instance()
	{
		if (_instance == null)
		{
			_instance = new MessagingUnityPlugin();
			// Messaging.context is set only on this path; constructing the plugin directly leaves
			// it unchanged.
			Messaging.context = _instance;
		}
		return _instance;
	}

    public MessagingUnityPlugin()
	{
		_controller = null;
		// The controller is created eagerly here, unlike the lazy creation in the AIR context.
		controller();
	}

	private static MessagingUnityPlugin _instance;

	/**
	 * Gets the controller object exposing all the native code functions for the extension
	 */
	private MessagingController controller()
	{
		if (_controller == null)
		{
			_controller = new MessagingController(this);
		}

		return _controller;
	}

	private MessagingController _controller;
    

	///
	///  API
	///
	
	public static boolean isSupported()
	{
		Logger.d( TAG, "isSupported()" );
		return instance().controller().isSupported();
	}
	
	public String implementation()
	{
		Logger.d( TAG, "implementation()" );
		return Messaging.IMPLEMENTATION;
	}
	
	public String version()
	{
		Logger.d( TAG, "version()" );
		return Messaging.VERSION;
	}

	///  IEXTENSTIONCONTEXT


	public void dispatchEvent(String type, String value)
	{
		try
		{
			JSONObject msg = new JSONObject();
			// Null type or value becomes an empty string so both keys are always present: type "x"
			// with value null sends {"code":"x","data":""}.
			msg.put("code", (type==null) ? "" : type );
			msg.put("data", (value==null) ? "" : value );
			// The target object name equals Messaging.ID, so the Unity side must have a GameObject
			// with that name to receive the message.
			UnityPlayer.UnitySendMessage("com.google.firebase.messaging", "Dispatch", msg.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public Activity getActivity()
	{
		return UnityPlayer.currentActivity;
	}



}
