package com.zenlarel.mobile.extensions.monitor;

import android.database.ContentObserver;
import android.os.Handler;

import com.zenlarel.mobile.extensions.GeneralExtension;

/** Reports the volume again whenever the system settings, where the device keeps it, change. */
public class SettingsContentObserver extends ContentObserver {

    public SettingsContentObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        GeneralExtension.notifyVolumeChange();
    }
}
