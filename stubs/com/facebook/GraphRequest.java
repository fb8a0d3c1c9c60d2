// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): sends a request over HTTP to
// the Graph API's base URL (FacebookSdk.GRAPH_URL_PROPERTY), version and path, and answers on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GraphRequest
{
    public interface Callback
    {
        void onCompleted( GraphResponse response );
    }

    private final AccessToken _accessToken;
    private final String _graphPath;
    private final Bundle _parameters;
    private final HttpMethod _httpMethod;
    private final Callback _callback;
    private final String _version;

    public GraphRequest( AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback, String version )
    {
        _accessToken = accessToken;
        _graphPath = graphPath;
        _parameters = parameters == null ? new Bundle() : parameters;
        _httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        _callback = callback;
        _version = version;
    }

    /**
     * Returns nothing here, while the SDK's executeAsync returns the GraphRequestAsyncTask it
     * starts.
     */
    public void executeAsync()
    {
        final Handler main = new Handler( Looper.getMainLooper() );
        new Thread( new Runnable()
        {
            public void run()
            {
                final GraphResponse response = execute();
                main.post( new Runnable()
                {
                    public void run()
                    {
                        if (_callback != null) _callback.onCompleted( response );
                    }
                } );
            }
        } ).start();
    }

    private GraphResponse execute()
    {
        try
        {
            String query = query();
            String url = System.getProperty( FacebookSdk.GRAPH_URL_PROPERTY, "https://graph.facebook.com" ) + "/" + _version + "/" + _graphPath;
            boolean post = _httpMethod == HttpMethod.POST;
            HttpURLConnection connection = (HttpURLConnection) new URL( post ? url : url + "?" + query ).openConnection();
            connection.setRequestMethod( _httpMethod.name() );
            if (post)
            {
                connection.setDoOutput( true );
                connection.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
                OutputStream out = connection.getOutputStream();
                out.write( query.getBytes( "UTF-8" ) );
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[ 4096 ];
            for (int n; in != null && (n = in.read( buffer )) > 0; ) body.write( buffer, 0, n );
            String text = body.toString( "UTF-8" ).trim();
            if (text.startsWith( "[" ) && status < 400) return new GraphResponse( null, new JSONArray( text ), null );
            JSONObject object = text.startsWith( "{" ) ? new JSONObject( text ) : null;
            JSONObject error = object == null ? null : object.optJSONObject( "error" );
            if (error != null) return new GraphResponse( null, null, new FacebookRequestError( error.optInt( "code", status ), error.optString( "message" ) ) );
            if (status >= 400) return new GraphResponse( null, null, new FacebookRequestError( status, "HTTP " + status ) );
            return new GraphResponse( object, null, null );
        }
        catch (Exception e)
        {
            return new GraphResponse( null, null, new FacebookRequestError( -1, e.toString() ) );
        }
    }

    private String query() throws Exception
    {
        StringBuilder query = new StringBuilder();
        if (_accessToken != null) query.append( "access_token=" ).append( URLEncoder.encode( _accessToken.getToken(), "UTF-8" ) );
        for (String key : _parameters.keySet())
        {
            Object value = _parameters.get( key );
            // A byte array goes as Base64 text in the URL-encoded form here, whereas the SDK
            // uploads it as a multipart attachment.
            String text = value instanceof byte[] ? Base64.encodeToString( (byte[]) value, Base64.NO_WRAP )
                    : value instanceof String ? (String) value : String.valueOf( JSONObject.wrap( value ) );
            if (query.length() > 0) query.append( '&' );
            query.append( URLEncoder.encode( key, "UTF-8" ) ).append( '=' ).append( URLEncoder.encode( text, "UTF-8" ) );
        }
        return query.toString();
    }
}
