package com.elsarix.extension.volume.controller;

import android.content.Context;
import android.media.AudioManager;

import com.elsarix.extension.volume.utils.Logger;

/**
 * Stream identifiers and their mapping to Android audio stream types.
 */
public class VolumeStream
{
    public static final String TAG = "VolumeStream";

    public static final String STREAM_VOICE_CALL = "stream:voicecall";          //	Used to identify the volume of audio streams for phone calls
    public static final String STREAM_SYSTEM = "stream:system";              //	Used to identify the volume of audio streams for system sounds
    public static final String STREAM_RING = "stream:ring";                //	Used to identify the volume of audio streams for the phone ring and message alerts
    public static final String STREAM_MUSIC = "stream:music";               //	Used to identify the volume of audio streams for music playback
    public static final String STREAM_ALARM = "stream:alarm";               //	Used to identify the volume of audio streams for alarms
    public static final String STREAM_NOTIFICATION = "stream:notification";      //	Used to identify the volume of audio streams for notifications


    public static int streamStringToType(String stream)
    {
        if (STREAM_MUSIC.equals(stream)) return AudioManager.STREAM_MUSIC;
        if (STREAM_SYSTEM.equals(stream)) return AudioManager.STREAM_SYSTEM;
        if (STREAM_ALARM.equals(stream)) return AudioManager.STREAM_ALARM;
        if (STREAM_NOTIFICATION.equals(stream)) return AudioManager.STREAM_NOTIFICATION;
        if (STREAM_RING.equals(stream)) return AudioManager.STREAM_RING;
        if (STREAM_VOICE_CALL.equals(stream)) return AudioManager.STREAM_VOICE_CALL;
        return AudioManager.STREAM_MUSIC;
    }


    public static double getVolume(Context context, String stream)
    {
        Logger.d(TAG, "getVolume( ..., %s )", stream);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int streamType = streamStringToType(stream);

        int maxVolume = audio.getStreamMaxVolume(streamType);
        int currentVolume = audio.getStreamVolume(streamType);

        Logger.d(TAG, "getVolume(): maxVolume = %d", maxVolume);
        Logger.d(TAG, "getVolume(): systemVolume = %d", currentVolume);

        return (double) currentVolume / maxVolume;
    }

}
