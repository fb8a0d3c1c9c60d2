/*
 * Sets the music stream volume from an ActionScript number between 0 and 1, scaled to the device's
 * maximum volume index.
 */
package com.zenlarel.mobile.extensions.functions;

import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SetVolumeFunction implements FREFunction {

    public static final String TAG = "SetVolumeFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        AudioManager aManager = (AudioManager) context.getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // Defaults to full volume, so a missing or non-numeric argument sets the stream to its
        // maximum.
        double volume = 1.0;
        try {
            FREObject value = objects[0]; // number between 0 and 1

            volume = value.getAsDouble();

        } catch (Exception e) {

        }

        int maxVolume = aManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The cast truncates toward zero: with a maximum of 15, 0.5 gives 7 (7.5 truncated) and
        // 1.0 gives 15. Values outside 0..1 are not clamped here.
        int scaledVolume = (int)(volume * maxVolume);

        // Flags 0 changes the volume without showing the system volume UI or playing a sound.
        aManager.setStreamVolume(AudioManager.STREAM_MUSIC, scaledVolume, 0);

        return null;
    }

}
