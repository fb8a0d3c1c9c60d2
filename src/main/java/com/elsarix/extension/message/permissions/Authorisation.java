package com.elsarix.extension.message.permissions;

import com.elsarix.core.utils.IExtensionContext;

/**
 * Where AuthorisationActivity sends the answer to a permissions request.
 */
public class Authorisation
{
	public static IExtensionContext extContext;
}
