package com.veldalor.wms.bean;

/**
 * 订单分配发货的返回结果，msg 为 OK 表示成功
 */
public class SendGoodsResponseInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
