/*
 * Carries a server reply whose result list holds the production dates recorded for an item in
 * stock. Each entry exposes only its PRODUCTION_DATE_ID string.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * 库存中商品的生产日期列表
 */
public class DateListInfo {
    private String msg;
    /**
     * Stays null if the reply sets no result, so callers should check it before iterating.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String PRODUCTION_DATE_ID;

        public String getPRODUCTION_DATE_ID() {
            return PRODUCTION_DATE_ID;
        }
    }
}
