/*
 * Entry point for the Volume native extension: each createContext call builds a new VolumeContext
 * and keeps it in a static field, which dispose releases and clears.
 */
package com.elsarix.extension.volume;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class VolumeExtension implements FREExtension
{
    public static String ID = "com.elsarix.Volume";

    public static FREContext context;


    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext(String s)
    {
        context = new VolumeContext();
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
