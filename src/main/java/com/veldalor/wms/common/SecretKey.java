/*
 * Holds one constant string so that code needing it reads it from a single place.
 */
package com.veldalor.wms.common;

public class SecretKey {
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

}
