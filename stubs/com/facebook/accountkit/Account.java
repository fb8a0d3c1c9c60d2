// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): the account of a login, by phone or email.
package com.facebook.accountkit;

public final class Account
{
    private final String _id;
    private final PhoneNumber _phoneNumber;
    private final String _email;

    public Account( String id, PhoneNumber phoneNumber, String email )
    {
        _id = id;
        _phoneNumber = phoneNumber;
        _email = email;
    }

    public String getId()
    {
        return _id;
    }

    public PhoneNumber getPhoneNumber()
    {
        return _phoneNumber;
    }

    public String getEmail()
    {
        return _email;
    }
}
