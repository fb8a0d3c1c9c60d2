// Stand-in for the Adobe AIR runtime: an ActionScript BitmapData, its pixels 32-bit ARGB, row by row.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject
{
	private final int _width;
	private final int _height;
	private final ByteBuffer _bits;

	protected FREBitmapData( int width, int height, int argb )
	{
		super( null );
		_width = width;
		_height = height;
		_bits = ByteBuffer.allocate( width * height * 4 );
		while (_bits.hasRemaining()) _bits.putInt( argb );
		_bits.rewind();
	}

	public void acquire()
	{
	}

	public void release()
	{
	}

	public int getWidth()
	{
		return _width;
	}

	public int getHeight()
	{
		return _height;
	}

	public ByteBuffer getBits()
	{
		return _bits.duplicate();
	}
}
