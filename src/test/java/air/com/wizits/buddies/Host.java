package air.com.wizits.buddies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays the AIR runtime in tests: starts the app, calls functions by name, reads the status events. */
public final class Host
{
	public static AIRAppEntry start()
	{
		return Robolectric.buildActivity( AIRAppEntry.class ).setup().get();
	}

	public static FREObject call( FREContext context, String name, Object... args ) throws Exception
	{
		FREObject[] objects = new FREObject[ args.length ];
		for (int i = 0; i < args.length; i++)
		{
			Object a = args[i];
			objects[i] = a == null || a instanceof FREObject ? (FREObject) a
					: a instanceof Boolean ? FREObject.newObject( (Boolean) a )
					: a instanceof Integer ? FREObject.newObject( (Integer) a )
					: a instanceof Double ? FREObject.newObject( (Double) a )
					: FREObject.newObject( (String) a );
		}
		FREObject result = context.getFunctions().get( name ).call( context, objects );
		idle();
		return result;
	}

	public static void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}

	/** Lets the main looper run until the condition holds, for answers from other threads. */
	public static void await( java.util.function.BooleanSupplier condition ) throws InterruptedException
	{
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep( 10 );
			idle();
		}
		org.junit.Assert.assertTrue( "timed out", condition.getAsBoolean() );
	}

	/** The last status event dispatched, or "" before any. */
	public static String lastEvent()
	{
		return events().isEmpty() ? "" : events().get( events().size() - 1 );
	}

	/** The status events dispatched so far, each "code level". */
	public static List<String> events()
	{
		return logs( FREContext.EVENT_TAG );
	}

	public static List<String> logs( String tag )
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag( tag )) messages.add( item.msg );
		return messages;
	}
}
