/*
 * Holds one page of outbound orders from the server: a message and a list of ResultBean rows.
 * NotChukuListAdapter and UnsettledListAdapter display these rows.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * 出库订单分页列表
 */
public class ChukuListInfo {
    private String msg;
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String ORDER_ID;
        private String CK_TYPE;
        private String DATASOURCE;
        private String CREATE_DATE;
        /**
         * Read as a double and shown with two decimals by the list adapters.
         */
        private double GOODS_PRICE;
        private String CUSTOMERNAME;
        /**
         * The outbound-type name that the pending outbound list shows as the row tag.
         */
        private String CK_NAME;

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public String getCK_TYPE() {
            return CK_TYPE;
        }

        public String getDATASOURCE() {
            return DATASOURCE;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public double getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public String getCUSTOMERNAME() {
            return CUSTOMERNAME;
        }

        public String getCK_NAME() {
            return CK_NAME;
        }
    }
}
