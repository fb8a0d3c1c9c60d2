/*
 * Writes debug logs through LogUtil under the volume extension's id, passing the tag, message and
 * arguments on.
 */
package com.elsarix.extension.volume.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.volume.VolumeExtension;

public class Logger
{

    public static void d(String tag, String message, Object... args)
    {
        LogUtil.d(VolumeExtension.ID, tag, message, args);
    }

}
