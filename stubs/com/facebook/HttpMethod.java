// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here).
package com.facebook;

public enum HttpMethod
{
    GET, POST, DELETE
}
