package com.elsarix.extension.facebookapi.controller.graphapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Arrays;

/**
 * A Graph API request as the AIR side describes it.
 */
public class GraphAPIRequest
{
	public String path;
	public String method;
	public String[] fields;
	public Bundle params;
	public Bitmap image;

	@Override
	public String toString()
	{
		return method + " " + path + " fields=" + Arrays.toString( fields ) + " params=" + params + (image == null ? "" : " image");
	}
}
