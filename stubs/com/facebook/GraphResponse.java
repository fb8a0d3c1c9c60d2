// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): what a Graph request got back.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphResponse
{
    private final JSONObject _object;
    private final JSONArray _array;
    private final FacebookRequestError _error;

    GraphResponse( JSONObject object, JSONArray array, FacebookRequestError error )
    {
        _object = object;
        _array = array;
        _error = error;
    }

    public FacebookRequestError getError()
    {
        return _error;
    }

    public JSONObject getJSONObject()
    {
        return _object;
    }

    public JSONArray getJSONArray()
    {
        return _array;
    }
}
