/*
 * Resolves the app's cache directory and three subfolders under it, creating each one if missing,
 * and returns absolute paths. Every subfolder method calls getCacheDir first, so the parent exists
 * before its single-level mkdir runs.
 */
package com.veldalor.wms.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /**
     * 缓存目录
     */
    public static String getCacheDir(Context context){
        File cacheDir = null;
        // The external cache is used only when SDCardUtils.isExist() reports true; otherwise the
        // app-private internal cache is used.
        if (SDCardUtils.isExist()){
            cacheDir = context.getExternalCacheDir();
        }else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()){
            cacheDir.mkdir();
        }
        return cacheDir.getAbsolutePath();
    }

    /**
     * 下载文件目录
     */
    public static String getDownloadDir(Context context){
        // File drops the trailing slash, so the returned path has none, e.g. "<cache>/download".
        File downloadDir = new File(getCacheDir(context)+"/download/");
        if (!downloadDir.exists()){
            downloadDir.mkdir();
        }
        return downloadDir.getAbsolutePath();
    }

    /**
     * 图片缓存目录
     */
    public static String getImgDir(Context context){
        File photoDir = new File(getCacheDir(context)+"/img/");
        if (!photoDir.exists()){
            photoDir.mkdir();
        }
        return photoDir.getAbsolutePath();
    }

    /**
     * 异常日志文件放置目录
     */
    public static String getExceptionLogFile(Context context){
        // The returned path is a directory, not a file.
        File exceptionFile = new File(getCacheDir(context)+"/exception/");
        if (!exceptionFile.exists()){
            exceptionFile.mkdir();
        }
        return exceptionFile.getAbsolutePath();
    }
}
