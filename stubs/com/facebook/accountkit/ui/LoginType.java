// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here).
package com.facebook.accountkit.ui;

public enum LoginType
{
    PHONE, EMAIL
}
