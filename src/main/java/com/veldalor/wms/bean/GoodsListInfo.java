/*
 * Holds a list response made of a message string and a list of item records. Each record keeps
 * string identifiers, names and image strings, two float prices and an int stock count, all behind
 * plain getters and setters with no validation. No @SerializedName annotations are present, so any
 * name-based mapping uses these exact field spellings, and renaming a field changes which key it
 * binds to.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class GoodsListInfo {

    /**
     * Null until setMsg is called, because there is no default value.
     */
    private String msg;
    /**
     * setResult stores the caller's list reference without copying it, so later changes to that
     * list show through getResult.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without a GoodsListInfo instance, unlike GoodsUnitBean.Result,
     * which is a non-static inner class.
     */
    public static class ResultBean {

        private String BARCODE;
        private String CREATE_MAN;
        private String CREATE_MAN_NAME;
        private String GOODS_ID;
        private String GOODS_NAME;
        private String GOODS_TYPE_ID;
        private String GOODS_TYPE_NAME;
        private String IMG;
        private String IMGG;
        /**
         * Primitive float defaults to 0 when unset, so an absent price cannot be told apart from a
         * price of 0. A float holds about seven significant digits, so sums built from these
         * values can pick up rounding error.
         */
        private float PRICE;
        private float COST_PRICE;
        /**
         * Stored separately from GOODS_TYPE_ID, and neither setter updates the other.
         */
        private String GOODS_TYPE_IDS;
        private String PROVIDER_ID;
        private String PROVIDER_NAME;
        private String UPDATE_MAN_NAME;
        /**
         * Defaults to 0 when unset, the same as a real stock count of zero.
         */
        private int STOCK_NUM;

        public String getPROVIDER_ID() {
            return PROVIDER_ID;
        }

        public void setPROVIDER_ID(String PROVIDER_ID) {
            this.PROVIDER_ID = PROVIDER_ID;
        }

        public String getPROVIDER_NAME() {
            return PROVIDER_NAME;
        }

        public void setPROVIDER_NAME(String PROVIDER_NAME) {
            this.PROVIDER_NAME = PROVIDER_NAME;
        }

        public String getGOODS_TYPE_IDS() {
            return GOODS_TYPE_IDS;
        }

        public void setGOODS_TYPE_IDS(String GOODS_TYPE_IDS) {
            this.GOODS_TYPE_IDS = GOODS_TYPE_IDS;
        }

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getGOODS_TYPE_ID() {
            return GOODS_TYPE_ID;
        }

        public void setGOODS_TYPE_ID(String GOODS_TYPE_ID) {
            this.GOODS_TYPE_ID = GOODS_TYPE_ID;
        }

        public String getGOODS_TYPE_NAME() {
            return GOODS_TYPE_NAME;
        }

        public void setGOODS_TYPE_NAME(String GOODS_TYPE_NAME) {
            this.GOODS_TYPE_NAME = GOODS_TYPE_NAME;
        }

        public float getPRICE() {
            return PRICE;
        }

        public void setPRICE(float PRICE) {
            this.PRICE = PRICE;
        }

        public String getBARCODE() {
            return BARCODE;
        }

        public void setBARCODE(String BARCODE) {
            this.BARCODE = BARCODE;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getIMGG() {
            return IMGG;
        }

        public void setIMGG(String IMGG) {
            this.IMGG = IMGG;
        }

        public String getCREATE_MAN() {
            return CREATE_MAN;
        }

        public void setCREATE_MAN(String CREATE_MAN) {
            this.CREATE_MAN = CREATE_MAN;
        }

        public String getCREATE_MAN_NAME() {
            return CREATE_MAN_NAME;
        }

        public void setCREATE_MAN_NAME(String CREATE_MAN_NAME) {
            this.CREATE_MAN_NAME = CREATE_MAN_NAME;
        }

        public String getUPDATE_MAN_NAME() {
            return UPDATE_MAN_NAME;
        }

        public void setUPDATE_MAN_NAME(String UPDATE_MAN_NAME) {
            this.UPDATE_MAN_NAME = UPDATE_MAN_NAME;
        }

        public float getCOST_PRICE() {
            return COST_PRICE;
        }

        public void setCOST_PRICE(float COST_PRICE) {
            this.COST_PRICE = COST_PRICE;
        }

        public int getSTOCK_NUM() {
            return STOCK_NUM;
        }

        public void setSTOCK_NUM(int STOCK_NUM) {
            this.STOCK_NUM = STOCK_NUM;
        }
    }
}
