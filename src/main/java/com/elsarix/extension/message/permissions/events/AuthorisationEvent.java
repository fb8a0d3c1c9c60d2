/*
 * Wraps a permission status in JSON as {"status": ...}; if building the object fails, "{}" is
 * returned.
 */
package com.elsarix.extension.message.permissions.events;

import org.json.JSONObject;

public class AuthorisationEvent
{
	public static String formatForEvent( String status )
	{
		try
		{
			return new JSONObject().put( "status", status ).toString();
		}
		catch (Exception e)
		{
			return "{}";
		}
	}
}
