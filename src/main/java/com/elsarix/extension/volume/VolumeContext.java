/*
 * Connects the volume extension to AIR: it exposes "isMuted", lazily builds one VolumeController
 * bound to itself, and forwards events as asynchronous status events. dispose unregisters the
 * controller and drops it, so a later controller() call builds a new one.
 */
package com.elsarix.extension.volume;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.volume.controller.VolumeController;
import com.elsarix.extension.volume.functions.IsMutedFunction;

import java.util.HashMap;
import java.util.Map;

public class VolumeContext extends FREContext implements IExtensionContext
{
    public boolean v = false;

    private VolumeController _controller;


    @Override
    public Map<String, FREFunction> getFunctions()
    {
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("isMuted", new IsMutedFunction());
        return functionMap;
    }


    /**
     * Gets the controller object exposing all the native code functions for the extension
     */
    public VolumeController controller()
    {
        // Built on first use; that one instance serves every later call until dispose.
        if (_controller == null)
        {
            _controller = new VolumeController(this);
        }
        return _controller;
    }


    @Override
    public void dispose()
    {
        if (_controller != null)
        {
            _controller.unregister();
            _controller = null;
        }
    }


    @Override
    public void dispatchEvent(String type, String value)
    {
        // The event type and value pass straight through as the status event's code and level.
        dispatchStatusEventAsync(type, value);
    }
}
