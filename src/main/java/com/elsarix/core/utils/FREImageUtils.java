/*
 * Turns AIR BitmapData into an Android ARGB_8888 bitmap. The pixels are read only between acquire
 * and release, and the finally block releases them even if reading throws.
 */
package com.elsarix.core.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREBitmapData;

import java.nio.IntBuffer;

public class FREImageUtils
{
	/** Copies an ActionScript BitmapData (32-bit ARGB pixels) into an Android bitmap. */
	public static Bitmap bitmapDataToBitmap( FREBitmapData bitmapData ) throws Exception
	{
		bitmapData.acquire();
		try
		{
			int width = bitmapData.getWidth();
			int height = bitmapData.getHeight();
			IntBuffer bits = bitmapData.getBits().asIntBuffer();
			int[] pixels = new int[ width * height ];
			bits.get( pixels );
			return Bitmap.createBitmap( pixels, width, height, Bitmap.Config.ARGB_8888 );
		}
		finally
		{
			bitmapData.release();
		}
	}
}
