/*
 * Acts as the general extension's single context. It maps six native function names to their
 * handler objects and holds a target URL string behind a getter and setter, with nothing to
 * release on dispose.
 */
package com.zenlarel.mobile.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zenlarel.mobile.extensions.functions.GetDeviceIdFunction;
import com.zenlarel.mobile.extensions.functions.GetDeviceNameFunction;
import com.zenlarel.mobile.extensions.functions.GetDevicePPIFunction;
import com.zenlarel.mobile.extensions.functions.GetTargetUrlFunction;
import com.zenlarel.mobile.extensions.functions.InitFunction;
import com.zenlarel.mobile.extensions.functions.SetVolumeFunction;

import java.util.HashMap;
import java.util.Map;

public class GeneralContext extends FREContext {

    /**
     * Null until setTargetUrl is called.
     */
    private String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new handler objects are built on every call.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("init", new InitFunction());
        functionMap.put("getDeviceId", new GetDeviceIdFunction());
        functionMap.put("getDeviceName", new GetDeviceNameFunction());
        functionMap.put("getDevicePPI", new GetDevicePPIFunction());
        functionMap.put("getTargetUrl", new GetTargetUrlFunction());
        functionMap.put("setVolume", new SetVolumeFunction());
        return functionMap;
    }

    /**
     * Nothing is released here; the volume observer is unregistered by GeneralExtension.dispose.
     */
    @Override
    public void dispose() {
    }
}
