/*
 * Native function that returns the mute state as a Boolean FREObject. It returns false when the
 * context's v flag is false, and null if any exception occurs.
 */
package com.elsarix.extension.volume.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.volume.VolumeContext;

public class IsMutedFunction implements FREFunction
{
    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject result = null;
        try
        {
            VolumeContext ctx = ((VolumeContext) context);
            result = FREObject.newObject(ctx.v ? ctx.controller().isMuted() : false);
        }
        catch (Exception e)
        {
        }
        return result;
    }
}
