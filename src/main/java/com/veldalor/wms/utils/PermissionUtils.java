/*
 * Runtime-permission helpers. checkPermission tests whether every listed permission is already
 * granted. shouldShowRequestPermissionDialog tells whether any of them needs a rationale first.
 * checkPermissionsResult inspects the grant array from a permission-request callback.
 */
package com.veldalor.wms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限管理
 */
public class PermissionUtils {
    /**
     * 检测是否有权限
     *
     * @param permissions 所需权限
     * @return 是否已拥有权限
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        // Before Android 6.0 permissions are granted at install time, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Stops at the first missing permission; an empty array on 6.0 and later returns
                // true.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("权限管理", "没有权限");
                    return false;
                }
            }
            LogUtils.e("权限管理", "有权限");
            return true;
        }
        LogUtils.e("权限管理", "版本低于6.0");
        return true;
    }

    /**
     * 是否需要向用户说明权限用途
     *
     * @param permissions 所需权限
     */
    public static boolean shouldShowRequestPermissionDialog(Activity activity, String[] permissions) {
        boolean res = false;
        for (int i = 0; i < permissions.length; i++) {
            // True as soon as any one permission needs a rationale; false for an empty array.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * 校验权限回调数据，判断权限是否都被授予
     *
     * @param grantResults 权限回调数据
     * @return 权限是否被授予
     */
    public static boolean checkPermissionsResult(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            // Any denied entry fails the whole check; an empty array yields true.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
