// Stand-in for the Adobe AIR runtime: an ActionScript Array or Vector.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.List;

public class FREArray extends FREObject
{
	private final List<FREObject> _items = new ArrayList<FREObject>();

	protected FREArray()
	{
		super( null );
	}

	public static FREArray newArray( int numElements ) throws FREWrongThreadException
	{
		FREArray array = new FREArray();
		for (int i = 0; i < numElements; i++) array._items.add( null );
		return array;
	}

	/**
	 * Unlike AIR's FREArray, these accessors declare no FREWrongThreadException or other checked
	 * exceptions.
	 */
	public long getLength()
	{
		return _items.size();
	}

	public FREObject getObjectAt( long index )
	{
		return _items.get( (int) index );
	}

	public void setObjectAt( long index, FREObject value )
	{
		while (_items.size() <= index) _items.add( null );
		_items.set( (int) index, value );
	}

	@Override
	public String toString()
	{
		return _items.toString();
	}
}
