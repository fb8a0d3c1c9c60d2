/*
 * register points the observer at a stream and subscribes it to the settings URI only once.
 * unregister drops the subscription, and onChange reads the stream's volume and dispatches it. A
 * non-null _context is the shared sign that the observer is registered.
 */
package com.elsarix.extension.volume.controller;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.volume.utils.Errors;

import org.json.JSONObject;

/**
 * Watches the system settings, where the device keeps its volumes, and reports the monitored
 * stream's volume on each change as a "volume:changed" event.
 */
public class VolumeMonitor extends ContentObserver
{
    private final IExtensionContext _extContext;
    private Context _context;
    private String _stream;


    public VolumeMonitor(IExtensionContext extContext)
    {
        // Callbacks are posted to the main thread's looper, whichever thread constructs the
        // monitor.
        super(new Handler(Looper.getMainLooper()));
        _extContext = extContext;
    }


    public void register(String stream)
    {
        _stream = stream;
        // Calling register again only switches the stream; the observer is not registered a second
        // time.
        if (_context == null)
        {
            _context = _extContext.getActivity().getApplicationContext();
            // Passing true means changes under URIs that descend from the settings table are
            // reported too.
            _context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
        }
    }


    public void unregister()
    {
        if (_context != null)
        {
            _context.getContentResolver().unregisterContentObserver(this);
            _context = null;
        }
    }


    @Override
    public void onChange(boolean selfChange)
    {
        // Changes that arrive after unregister are ignored.
        if (_context == null) return;
        try
        {
            JSONObject event = new JSONObject();
            event.put("stream", _stream);
            event.put("volume", VolumeStream.getVolume(_context, _stream));
            _extContext.dispatchEvent("volume:changed", event.toString());
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
    }
}
