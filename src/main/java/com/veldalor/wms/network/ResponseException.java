/*
 * Unchecked exception that carries a code and the server's message for a reply that did not report
 * success.
 */
package com.veldalor.wms.network;

/**
 * 服务器返回的 msg 不是成功时抛出的异常，携带服务器的提示信息
 */
public class ResponseException extends RuntimeException {
    private String code;
    private String msg;

    public ResponseException(String code, String msg) {
        // Passing msg to super makes getMessage and getMsg return the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
