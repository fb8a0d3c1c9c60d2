/*
 * Hands the AIR runtime one shared GeneralContext and keeps static state that notifyVolumeChange
 * needs to be set: the application context, the context to dispatch to, and the settings observer.
 * dispose unregisters the observer when it and the application context are both set, then clears
 * the observer and the dispatch context.
 */
package com.zenlarel.mobile.extensions;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.zenlarel.mobile.extensions.monitor.SettingsContentObserver;

public class GeneralExtension implements FREExtension {

    public static final String TAG = "GeneralExtension";

    /**
     * Created once with the class and returned from every createContext, whatever the type.
     */
    public static GeneralContext generalContext = new GeneralContext();
    public static FREContext extensionContext;
    public static Context appContext;
    public static SettingsContentObserver mSettingsWatcher;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        return generalContext;
    }

    @Override
    public void dispose() {
        if (appContext != null && mSettingsWatcher != null) {
            appContext.getContentResolver().unregisterContentObserver(mSettingsWatcher);
        }
        mSettingsWatcher = null;
        extensionContext = null;
    }

    /** Reports the music stream's volume, 0 to 1, to the context that called init. */
    public static void notifyVolumeChange() {
        AudioManager audio = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // The ratio of current to maximum music volume, for example 6 of 15 gives 0.4; the cast to
        // double keeps integer division from truncating it to 0.
        double volume = (double) audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Log.i(TAG, "Volume: " + volume);
        extensionContext.dispatchStatusEventAsync("volumeChanged", String.valueOf(volume));
    }
}
