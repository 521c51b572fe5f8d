/*
 * Pairs a message with a typed result; neither field has setters.
 */
package com.veldalor.wms.bean;

public class BaseBean<T> {
    private String msg;

    private T result;

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
