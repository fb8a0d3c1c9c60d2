// Stand-in for the Adobe AIR runtime: an ActionScript value (boolean, int, Number, String or an object with properties).
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object _value;
	private final Map<String, FREObject> _properties = new HashMap<String, FREObject>();

	protected FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( boolean value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( int value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	/** An instance of an ActionScript class: here a plain object that holds properties. */
	public static FREObject newObject( String className, FREObject[] constructorArgs ) throws FREWrongThreadException
	{
		return new FREObject( null );
	}

	public boolean getAsBool()
	{
		return (Boolean) as( Boolean.class );
	}

	public int getAsInt()
	{
		return ((Number) as( Number.class )).intValue();
	}

	public double getAsDouble()
	{
		return ((Number) as( Number.class )).doubleValue();
	}

	public String getAsString()
	{
		return (String) as( String.class );
	}

	/** The property's value, or null when the object has no such property. */
	public FREObject getProperty( String name )
	{
		return _properties.get( name );
	}

	public void setProperty( String name, FREObject value )
	{
		_properties.put( name, value );
	}

	private Object as( Class<?> type )
	{
		if (!type.isInstance( _value ))
			throw new IllegalStateException( "type mismatch: " + _value + " is no " + type.getSimpleName() );
		return _value;
	}

	@Override
	public String toString()
	{
		return _value != null ? String.valueOf( _value ) : _properties.toString();
	}
}
