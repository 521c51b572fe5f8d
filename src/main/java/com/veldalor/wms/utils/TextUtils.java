/*
 * Null-safe emptiness test; whitespace-only strings count as non-empty.
 */
package com.veldalor.wms.utils;

/**
 * 增强TextUtils
 */
public class TextUtils {
    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String text){
        return text==null || text.equals("");
    }
}
