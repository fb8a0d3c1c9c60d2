package com.elsarix.core.utils;

import android.app.Activity;

/**
 * What a controller needs of the extension that holds it: the host activity and a way to send events.
 */
public interface IExtensionContext
{
	Activity getActivity();

	void dispatchEvent( String type, String value );
}
