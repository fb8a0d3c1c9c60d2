/*
 * Drives extensions the way the AIR runtime would, inside a Robolectric test. It sets up
 * AIRAppEntry and reads a JSON list of calls. For each call it finds or creates the context of the
 * named extension class, converts the remaining elements with toFRE, calls the named function and
 * prints its result. Contexts are kept per class name, so later calls to one extension share its
 * context and state. After each call the main looper is drained, and the new log entries under
 * FREContext.EVENT_TAG are printed as that call's events.
 */
package air.com.wizits.buddies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Plays the AIR runtime's part: starts the app, then makes each call of the system property
 * air.calls, [["extension class", "function", arg, ...], ...], and prints its result and the
 * status events the context dispatched.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost
{
	/**
	 * Used when air.calls is unset; the last call passes "no-key" as a string argument and 1 as an
	 * integer argument.
	 */
	private static final String CALLS = "[[\"com.elsarix.extension.firebase.messaging.MessagingExtension\", \"isSupported\"],"
			+ "[\"com.elsarix.extension.firebase.messaging.MessagingExtension\", \"version\"],"
			+ "[\"com.elsarix.extension.firebase.messaging.MessagingExtension\", \"implementation\"],"
			+ "[\"com.elsarix.extension.firebase.crashlytics.CrashlyticsExtension\", \"vdk\", \"no-key\", 1]]";

	@Test
	public void run() throws Exception
	{
		Robolectric.buildActivity( AIRAppEntry.class ).setup();
		JSONArray calls = new JSONArray( System.getProperty( "air.calls", CALLS ) );
		Map<String, FREContext> contexts = new HashMap<String, FREContext>();
		for (int i = 0; i < calls.length(); i++)
		{
			JSONArray call = calls.getJSONArray( i );
			FREContext context = contexts.get( call.getString( 0 ) );
			if (context == null)
			{
				// setAccessible lets a non-public no-argument constructor be used, and initialize
				// runs before createContext as it does under the runtime.
				Constructor<?> constructor = Class.forName( call.getString( 0 ) ).getDeclaredConstructor();
				constructor.setAccessible( true );
				FREExtension extension = (FREExtension) constructor.newInstance();
				extension.initialize();
				context = extension.createContext( "" );
				contexts.put( call.getString( 0 ), context );
			}
			// Arguments are the elements after the class and function names, so a two-element call
			// passes an empty array.
			FREObject[] args = new FREObject[ call.length() - 2 ];
			for (int a = 0; a < args.length; a++) args[a] = toFRE( call.get( a + 2 ) );

			// Counting the entries first means only events logged during this call and the idle
			// below are printed.
			int seen = ShadowLog.getLogsForTag( FREContext.EVENT_TAG ).size();
			FREObject result = context.getFunctions().get( call.getString( 1 ) ).call( context, args );
			// Posted tasks run only when the looper idles, so events dispatched asynchronously
			// would otherwise not be logged yet.
			shadowOf( Looper.getMainLooper() ).idle();
			System.out.println( call.getString( 1 ) + " -> " + result );
			List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag( FREContext.EVENT_TAG );
			for (ShadowLog.LogItem event : events.subList( seen, events.size() ))
				System.out.println( "  event: " + event.msg );
		}
	}

	/**
	 * Boolean is tested before Integer, and Integer before Number, so 1 stays an int while 2.5 or
	 * a long becomes a double. Arrays and objects convert element by element, JSONObject.NULL
	 * becomes null, and anything else becomes its string form.
	 */
	private static FREObject toFRE( Object value ) throws Exception
	{
		if (value instanceof Boolean) return FREObject.newObject( (Boolean) value );
		if (value instanceof Integer) return FREObject.newObject( (Integer) value );
		if (value instanceof Number) return FREObject.newObject( ((Number) value).doubleValue() );
		if (value instanceof JSONArray)
		{
			JSONArray array = (JSONArray) value;
			FREArray result = FREArray.newArray( array.length() );
			for (int i = 0; i < array.length(); i++) result.setObjectAt( i, toFRE( array.get( i ) ) );
			return result;
		}
		if (value instanceof JSONObject)
		{
			JSONObject object = (JSONObject) value;
			FREObject result = FREObject.newObject( "Object", null );
			for (Iterator<String> keys = object.keys(); keys.hasNext(); )
			{
				String key = keys.next();
				result.setProperty( key, toFRE( object.get( key ) ) );
			}
			return result;
		}
		return value == JSONObject.NULL ? null : FREObject.newObject( String.valueOf( value ) );
	}
}
