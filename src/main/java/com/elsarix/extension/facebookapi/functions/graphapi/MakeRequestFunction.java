/*
 * Turns an ActionScript request object into a GraphAPIRequest, starts it through the controller's
 * graphAPI(), and returns the identifier string that call gives back. Params arrive as a JSON
 * string and are flattened into an Android Bundle by fromJson, and an optional bitmap is converted
 * for posting. Failures in params or image handling are only printed, so the request still goes
 * out without them.
 */
package com.elsarix.extension.facebookapi.functions.graphapi;

import android.os.Bundle;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREImageUtils;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebookapi.FacebookAPIContext;
import com.elsarix.extension.facebookapi.controller.graphapi.GraphAPIRequest;
import com.elsarix.extension.facebookapi.utils.Errors;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MakeRequestFunction
        implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;
        try
        {
            FacebookAPIContext ctx = (FacebookAPIContext)context;

            // The caller gets the empty string when ctx.v is unset and no request is made.
            String identifier = "";
            if (ctx.v)
            {
                GraphAPIRequest request = new GraphAPIRequest();
                // If path, method or fields cannot be read as expected, the exception skips the
                // request; Errors.handleException then runs and null is returned.
                request.path = args[0].getProperty( "path" ).getAsString();
                request.method = args[0].getProperty( "method" ).getAsString();
                request.fields = FREUtils.GetObjectAsArrayOfStrings( (FREArray)args[0].getProperty( "fields" ) );

                // The presence of params enables this block, but the values come from the
                // paramsJSON string. A JSON error is printed and request.params stays unset.
                if (args[0].getProperty( "params" ) != null)
                {
                    try
                    {
                        String paramsJSON = args[0].getProperty( "paramsJSON" ).getAsString();
                        JSONObject paramsObject = new JSONObject( paramsJSON );
                        request.params = fromJson( paramsObject );
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                //	Image to be posted
                if (args[0].getProperty( "image" ) != null)
                {
                    // A conversion error is printed, and the request is sent without an image.
                    try
                    {
                        request.image = FREImageUtils.bitmapDataToBitmap( (FREBitmapData)args[0].getProperty( "image" ) );
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                identifier = ctx.controller().graphAPI().makeRequest( request );
            }
            result = FREObject.newObject( identifier );
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return result;
    }


    /**
     * Copies each top-level JSON key into a Bundle, choosing the put method from the value's
     * runtime type. For example, {"ids":[1,2],"name":"x","limit":5,"opt":{"a":1}} gives ids as
     * double[]{1.0,2.0}, name as a String, limit as an int, and opt as its JSON text.
     */
    public static Bundle fromJson( JSONObject json )
    {
        Bundle bundle = new Bundle();
        Iterator<String> it = json.keys();
        String key;
        JSONArray arr;
        while (it.hasNext())
        {
            key = it.next();
            arr = json.optJSONArray( key );
            // An array's type is decided by its first element only.
            if (arr != null)
            {
                // An empty array has no element to inspect, so it becomes an empty String[].
                if (arr.length() <= 0)
                {
                    bundle.putStringArray( key, new String[0] );
                    continue;
                }
                // If the first element reads as a number, every element is read with optDouble,
                // and any element that does not read as a number becomes NaN.
                if (!Double.isNaN( arr.optDouble( 0 ) ))
                {

                    double[] newarr = new double[arr.length()];
                    for (int i = 0; i < arr.length(); i++)
                    {
                        newarr[i] = arr.optDouble( i );
                    }
                    bundle.putDoubleArray( key, newarr );
                    continue;
                }
                if (arr.optString( 0 ) != null)
                {
                    String[] newarr = new String[arr.length()];
                    for (int i = 0; i < arr.length(); i++)
                    {
                        newarr[i] = arr.optString( i );
                    }
                    bundle.putStringArray( key, newarr );
                }
                continue;
            }

            try
            {
                // Values that match none of these types, such as JSON null, are left out of the
                // Bundle. A failure on one key is printed and the loop moves on to the next key.
                Object o = json.get( key );
                if (o instanceof Integer)
                    bundle.putInt( key, (Integer)o );
                else if (o instanceof Long)
                    bundle.putLong( key, (Long)o );
                else if (o instanceof Boolean)
                    bundle.putBoolean( key, (Boolean)o );
                else if (o instanceof JSONObject)
                    bundle.putString( key, o.toString() );
                else if (o instanceof Float)
                    bundle.putFloat( key, (Float)o );
                else if (o instanceof Double)
                    bundle.putDouble( key, (Double)o );
                else if (o instanceof String)
                    bundle.putString( key, (String)o );
            }
            catch (Exception e)
            {
                e.printStackTrace();
                System.err.println( "unable to transform json to bundle " + key );
            }
        }
        return bundle;
    }


}
