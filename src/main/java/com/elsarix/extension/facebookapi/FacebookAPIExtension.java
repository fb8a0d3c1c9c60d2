/*
 * Creates the Facebook API context and keeps it in a static field for other classes. Each
 * createContext replaces the field, and dispose disposes the held context and clears it.
 */
package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FacebookAPIExtension implements FREExtension
{
    public static final String ID = "com.elsarix.FacebookAPI";

    public static FacebookAPIContext context;


    @Override
    public void initialize()
    {
    }


    @Override
    public FREContext createContext( String contextType )
    {
        context = new FacebookAPIContext();
        return context;
    }


    @Override
    public void dispose()
    {
        if (context != null)
        {
            context.dispose();
            context = null;
        }
    }
}
