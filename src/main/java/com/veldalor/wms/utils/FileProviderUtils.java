/*
 * Returns a Uri for a file, picking the FileProvider route or a plain file Uri by Android API
 * level.
 */
package com.veldalor.wms.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件转 Uri：7.0 及以上经 FileProvider（与清单中的 authority 一致），以下直接用文件 Uri
 */
public class FileProviderUtils {
    public static final String AUTHORITY = "com.com.veldalor.wms.fileprovider";

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
