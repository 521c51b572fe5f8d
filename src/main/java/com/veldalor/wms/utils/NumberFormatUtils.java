/*
 * Formats a double to exactly two decimals, e.g. 5 gives "5.00".
 */
package com.veldalor.wms.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String decimalTwo(double number){
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(number);
    }
}
