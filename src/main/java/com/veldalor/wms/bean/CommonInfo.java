/*
 * Holds only the msg text parsed from a server reply, read back through getMsg.
 */
package com.veldalor.wms.bean;

/**
 * 通用返回结果，只有提示信息
 */
public class CommonInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
