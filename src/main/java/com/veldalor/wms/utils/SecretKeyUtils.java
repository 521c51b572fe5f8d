/*
 * Builds keys from a time string. getSecretKey prefixes the fixed salt and hashes the result with
 * Md5Utils.toMd5; string2Num sums char codes modulo 10000, e.g. "AB" gives 131.
 */
package com.veldalor.wms.utils;

public class SecretKeyUtils {

    private static final String SALT = "YOUR_SECRET_KEY";

    /**
     * 生成Key
     */
    public static String getSecretKey(String time){
        String key = SALT + time;
        key = Md5Utils.toMd5(key);
        return key;
    }

    /**
     * 字符串转数字
     */
    public static long string2Num(String string){
        long num = 0;
        if (string != null && !string.equals("")) {
            char[] chars = string.toCharArray();
            for (char ch : chars){
                num += ch;
            }
        }
        return num%10000;
    }
}
