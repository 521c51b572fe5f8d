/*
 * Holds a message plus a list of order records whose fields are all reached through plain setters
 * and getters with no checks or conversion. Nothing is derived or validated here: identifiers,
 * names, phone and address stay strings, price and quantity are floats, and the production date is
 * kept as unparsed text. Fields left unset stay at Java defaults, which is null for strings and
 * the list and 0.0 for the floats.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class OrderInfo {

    private String msg;
    /**
     * Holds whatever list reference setResult last received, so changes made to that list
     * elsewhere are visible through getResult; null until set.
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
     * Declared static, so a ResultBean can be created with new OrderInfo.ResultBean() without an
     * enclosing OrderInfo instance, unlike the inner Result of OrderDetailsInfo.
     */
    public static class ResultBean {

        private String SHOPORDERID;
        private String CUS_MEMBERNAME;
        private String CUSTOMERPHONE;
        private String CUSTOMERADDRESS;
        /**
         * A float keeps only about seven significant digits, so a price such as 12345.678 may not
         * read back with every digit intact.
         */
        private float GOODS_PRICE;
        private String CUSTOMERMEMBERID;
        private String GENERAL_AGENT;
        private String SUPPLIER_ID;
        private String GROUP_ID;
        private String STORAGE_ID;
        private String ORDER_ID;
        /**
         * The quantity is a float here, so a fractional value such as 2.5 is kept;
         * OrderDetailsInfo stores its count as an int instead.
         */
        private float GOODS_NUM;
        /**
         * Kept as the raw string given to the setter; no date format is parsed or enforced.
         */
        private String PRODUCTION_DATE;

        public String getSHOPORDERID() {
            return SHOPORDERID;
        }

        public void setSHOPORDERID(String SHOPORDERID) {
            this.SHOPORDERID = SHOPORDERID;
        }

        public String getCUS_MEMBERNAME() {
            return CUS_MEMBERNAME;
        }

        public void setCUS_MEMBERNAME(String CUS_MEMBERNAME) {
            this.CUS_MEMBERNAME = CUS_MEMBERNAME;
        }

        public String getCUSTOMERPHONE() {
            return CUSTOMERPHONE;
        }

        public void setCUSTOMERPHONE(String CUSTOMERPHONE) {
            this.CUSTOMERPHONE = CUSTOMERPHONE;
        }

        public String getCUSTOMERADDRESS() {
            return CUSTOMERADDRESS;
        }

        public void setCUSTOMERADDRESS(String CUSTOMERADDRESS) {
            this.CUSTOMERADDRESS = CUSTOMERADDRESS;
        }

        public float getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public void setGOODS_PRICE(float GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public String getCUSTOMERMEMBERID() {
            return CUSTOMERMEMBERID;
        }

        public void setCUSTOMERMEMBERID(String CUSTOMERMEMBERID) {
            this.CUSTOMERMEMBERID = CUSTOMERMEMBERID;
        }

        public String getGENERAL_AGENT() {
            return GENERAL_AGENT;
        }

        public void setGENERAL_AGENT(String GENERAL_AGENT) {
            this.GENERAL_AGENT = GENERAL_AGENT;
        }

        public String getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(String SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public String getGROUP_ID() {
            return GROUP_ID;
        }

        public void setGROUP_ID(String GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public String getSTORAGE_ID() {
            return STORAGE_ID;
        }

        public void setSTORAGE_ID(String STORAGE_ID) {
            this.STORAGE_ID = STORAGE_ID;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(String ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public float getGOODS_NUM() {
            return GOODS_NUM;
        }

        /**
         * Takes a float, so an int argument such as 3 widens to 3.0f on assignment.
         */
        public void setGOODS_NUM(float GOODS_NUM) {
            this.GOODS_NUM = GOODS_NUM;
        }

        public String getPRODUCTION_DATE() {
            return PRODUCTION_DATE;
        }

        public void setPRODUCTION_DATE(String PRODUCTION_DATE) {
            this.PRODUCTION_DATE = PRODUCTION_DATE;
        }
    }


}
