package com.elsarix.extension.facebookapi.controller.accountkit;

import com.facebook.accountkit.ui.AccountKitActivity;

/**
 * The response types the AIR side names: "accessToken", or otherwise an authorisation code.
 */
public class ResponseType
{
    public static final String AUTHORISATION_CODE = "authorisationCode";
    public static final String ACCESS_TOKEN = "accessToken";

    public static AccountKitActivity.ResponseType responseTypeStringToType( String responseType )
    {
        return ACCESS_TOKEN.equals( responseType ) ? AccountKitActivity.ResponseType.TOKEN : AccountKitActivity.ResponseType.CODE;
    }
}
