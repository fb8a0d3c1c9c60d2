// Stand-in for Facebook Account Kit (a sign-in service, gone and not to be had here): a phone number with its country code.
package com.facebook.accountkit;

public final class PhoneNumber
{
    private final String _countryCode;
    private final String _phoneNumber;

    public PhoneNumber( String countryCode, String phoneNumber, String countryCodeIso )
    {
        _countryCode = countryCode;
        _phoneNumber = phoneNumber;
    }

    @Override
    public String toString()
    {
        return (_countryCode.isEmpty() ? "" : "+" + _countryCode) + _phoneNumber;
    }
}
