/*
 * getPath tries the cheapest route first: the Uri's own path, then a media store lookup, then a
 * copy into the app's image directory. It returns "" when there is no Uri or the copy fails, so
 * callers must treat "" as failure.
 */
package com.veldalor.wms.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由图片 Uri 取得文件路径：文件 Uri 直接取路径；内容 Uri 先查媒体库的 _data 列，
 * 查不到（文档、FileProvider 等）就把内容复制到图片缓存目录再返回该文件路径
 */
public class GetImgPath {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A Uri with no scheme is treated as a bare file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = queryData(context, uri);
        // The _data path is used only if the file actually exists there. Otherwise the content is
        // copied instead.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and accepts a null cursor, which the null check
        // then handles.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.e("GetImgPath", "query _data failed: " + e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The file name is fixed, so each pick overwrites the previous copy. A path returned
        // earlier will then hold the newest image.
        File file = new File(FileUtils.getImgDir(context), "picked_img.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("GetImgPath", "copy failed: " + e.getMessage());
            // "" signals failure to getPath's caller, the same as a null Uri.
            return "";
        }
    }
}
