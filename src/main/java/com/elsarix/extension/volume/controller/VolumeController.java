/*
 * Wraps Android's AudioManager for the context's activity: it reads and sets stream volumes as
 * fractions of each stream's maximum, picks the stream the hardware keys control, and reports
 * ringer-based mute state and whether music is playing. It also creates a VolumeMonitor on demand
 * for change notifications. Stream names are converted through VolumeStream.streamStringToType.
 * Most failures go to Errors.handleException and return a default value.
 */
package com.elsarix.extension.volume.controller;

import android.content.Context;
import android.media.AudioManager;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.volume.utils.Errors;
import com.elsarix.extension.volume.utils.Logger;

/**
 * Audio Volume Controller
 */
public class VolumeController
{
    public static final String TAG = "VolumeController";

    //
    //      Monitor
    //
    private VolumeMonitor _monitor;


    /**
     * Supplies the activity that every AudioManager lookup and the monitor depend on.
     */
    private IExtensionContext _extContext;


    //////////////////////////////////////////////////////////////
    //
    //      Initialisation
    //
    //////////////////////////////////////////////////////////////

    public VolumeController(IExtensionContext ctx)
    {
        _extContext = ctx;
    }


    /**
     * True when any app is playing music, as reported by isMusicActive; false if the service is
     * missing or an exception was reported.
     */
    public boolean isOtherAudioPlaying()
    {
        try
        {
            AudioManager manager = (AudioManager) _extContext.getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (manager != null)
                return manager.isMusicActive();
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
        return false;
    }


    //////////////////////////////////////////////////////////////
    //
    //      Monitor & Volume Methods
    //
    //////////////////////////////////////////////////////////////

    /**
     * Register for volume changes
     *
     * @param stream the stream identifier to monitor
     */
    public void register(String stream)
    {
        Logger.d(TAG, "register()");
        // Built on the first register and reused afterwards, so a later call passes its stream to
        // the same monitor.
        if (_monitor == null)
        {
            _monitor = new VolumeMonitor(_extContext);
        }
        _monitor.register(stream);
    }


    public void unregister()
    {
        Logger.d(TAG, "unregister()");
        if (_monitor != null)
        {
            _monitor.unregister();
            // Cleared so the next register builds a fresh monitor.
            _monitor = null;
        }
    }


    /**
     * Get the volume for a particular stream
     *
     * @param stream {@link VolumeStream}
     * @return 0.0 to 1.0
     */
    public double getVolume(String stream)
    {
        try
        {
            // Falls back to 0.0 when the lookup throws.
            return VolumeStream.getVolume(_extContext.getActivity().getApplicationContext(), stream);
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
        return 0.0;
    }


    /**
     * Set the volume to the given fraction of the maximum
     *
     * @param percent volume level from 0.0 to 1.0
     * @param stream the stream identifier
     */
    public void setVolume(double percent, String stream)
    {
        Logger.d(TAG, "setVolume( %f, %s )", percent, stream);
        try
        {
            AudioManager audio = (AudioManager) _extContext.getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

            // Only negative values are clamped here; values above 1.0 are capped at maxVolume
            // after rounding.
            if (percent < 0)
                percent = 0;

            int streamType = VolumeStream.streamStringToType(stream);

            int maxVolume = audio.getStreamMaxVolume(streamType);
            // With maxVolume 15, percent 0.5 gives 7.5, which rounds to 8; percent 1.2 gives 18,
            // which is capped to 15.
            int level = (int)Math.round(percent * maxVolume);
            level = (level > maxVolume) ? maxVolume : level;
            Logger.d(TAG, "setVolume(): maxVolume = %d", maxVolume);
            Logger.d(TAG, "setVolume(): index = %d", level);

            // No flags are passed, so no volume UI or sound is requested.
            audio.setStreamVolume(streamType, level, 0);
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
    }


    public void setVolumeControlStream(String stream)
    {
        Logger.d(TAG, String.format("setVolumeControlStream( %s )", stream));
        try
        {
            int streamType = VolumeStream.streamStringToType(stream);
            // Makes the hardware volume keys adjust this stream while the activity is shown;
            // unrecognised names map to the music stream.
            _extContext.getActivity().setVolumeControlStream(streamType);
        }
        catch (Exception e)
        {
            Errors.handleException(e);
        }
    }


    //////////////////////////////////////////////////////////////
    //
    //      Mute Methods
    //
    //////////////////////////////////////////////////////////////


    public boolean monitorMuteState(boolean monitor)
    {
        // Ignores the flag and always returns true.
        Logger.d(TAG, "monitorMuteState( %s )", (monitor ? "true" : "false"));
        return true;
    }


    public boolean isMuted()
    {
        Logger.d(TAG, "isMuted()");

        // This call has no try block, so a failure here propagates to the caller.
        AudioManager am = (AudioManager) _extContext.getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null)
        {
            // Silent and vibrate both count as muted; normal ringer mode, or no AudioManager,
            // gives false.
            switch (am.getRingerMode())
            {
                case AudioManager.RINGER_MODE_SILENT:
                    return true;
                case AudioManager.RINGER_MODE_VIBRATE:
                    return true;
            }
        }

        return false;
    }

}
