/*
 * Runs Graph API requests asynchronously and reports each result by event, keyed by a fresh
 * request id that is returned to the caller. makeRequest folds the requested fields and an
 * optional image into the request's parameter bundle. It then builds a GraphRequest with the
 * current access token and the SDK's Graph API version, and starts it. The callback dispatches an
 * error or complete event carrying that id, and after dispose late callbacks are dropped.
 */
package com.elsarix.extension.facebookapi.controller.graphapi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebookapi.events.GraphAPIRequestEvent;
import com.elsarix.extension.facebookapi.utils.Errors;
import com.elsarix.extension.facebookapi.utils.Logger;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class GraphAPIController extends ActivityStateListener 
{
	public static final String TAG = GraphAPIController.class.getSimpleName();

	
	
	
	public GraphAPIController( IExtensionContext context, CallbackManager callbackManager )
	{
		_extContext = context;
		_callbackManager = callbackManager;
	}


	
	
	public void dispose()
	{
		_extContext = null;
		_callbackManager = null;
	}
	
	
	
	
	
	public boolean isSupported()
	{
		return true;
	}
		
	
	

	/**
	 * Returns a new UUID string, or "" when building or starting the request threw; the caller
	 * matches later events against this id. The request passed in is changed: params is created if
	 * null and may gain "fields" and "sourceImage".
	 */
	public String makeRequest( GraphAPIRequest request )
	{
		String identifier = "";
		Logger.d( TAG, "makeRequest( %s )", request.toString() );
		
		try 
		{
			if (request.params == null) {
				request.params = new Bundle();
			}
			if (request.fields != null && request.fields.length > 0) {
				// For example, fields {"id","name"} become the single parameter fields=id,name.
				request.params.putString("fields", TextUtils.join(",", request.fields));
			}

			if (request.image != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Encodes the bitmap as JPEG at quality 100 and stores the bytes under
				// "sourceImage".
				request.image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] data = baos.toByteArray();
				request.params.putByteArray("sourceImage", data);
			}
			
			//Generate request ID
			identifier = UUID.randomUUID().toString();
			// Final copy so the anonymous callback can capture the id.
			final String requestId = identifier;

			GraphRequest.Callback callback = new GraphRequest.Callback() 
			{
				@Override
				public void onCompleted( GraphResponse response ) 
				{
					if (_extContext == null) return;	// disposed while the request ran
					//Check errors
					if (response.getError() != null) 
					{
						_extContext.dispatchEvent( "facebookapi:graphapirequest:error", GraphAPIRequestEvent.formatErrorForEvent(requestId, response.getError()) );
					}
					//Return result
					else 
					{
						// A successful response with neither a JSON object nor a JSON array
						// dispatches no event at all.
						if(response.getJSONObject() != null) 
						{
							_extContext.dispatchEvent( "facebookapi:graphapirequest:complete", GraphAPIRequestEvent.formatForEvent(requestId, response.getJSONObject()) );
						} 
						else if(response.getJSONArray() != null) 
						{
							_extContext.dispatchEvent( "facebookapi:graphapirequest:complete", GraphAPIRequestEvent.formatForEvent(requestId, response.getJSONArray()) );
						}
					}
				}
			};

			// The token is read at call time and passed on even if it is null.
			GraphRequest req  = new GraphRequest(AccessToken.getCurrentAccessToken(), request.path, request.params, getHttpMethod(request.method), callback, FacebookSdk.getGraphApiVersion());
			req.executeAsync();
		} 
		catch (Exception e) 
		{
			Errors.handleException(e);
			identifier = "";
		}
		return identifier;
	}

	/**
	 * Matches "GET", "POST" and "DELETE" exactly and case-sensitively; any other value, null
	 * included, falls back to GET.
	 */
	private HttpMethod getHttpMethod( String methodName )
	{
		HttpMethod method = HttpMethod.GET;
		if( "GET".equals( methodName ) )
		{
			method = HttpMethod.GET;
		}
		else if( "POST".equals( methodName ) )
		{
			method = HttpMethod.POST;
		}
		else if( "DELETE".equals( methodName ) )
		{
			method = HttpMethod.DELETE;
		}
		return method;
	}

	
	
	
	
	// PRIVATE / PROTECTED
	
	private IExtensionContext _extContext;
	private CallbackManager	  _callbackManager;

	
}
