/*
 * Returns true only when external storage is mounted read-write.
 */
package com.veldalor.wms.utils;

import android.os.Environment;

/**
 * SD 卡工具
 */
public class SDCardUtils {
    public static boolean isExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
