// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here).
package com.facebook.login;

public enum LoginBehavior
{
    NATIVE_WITH_FALLBACK, WEB_ONLY
}
