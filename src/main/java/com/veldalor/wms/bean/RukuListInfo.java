/*
 * Holds one page of listed records: a message, a page count kept as text, and a list of ResultBean
 * rows, each a flat set of private fields reached only through getters and setters. No method here
 * computes, validates or converts anything. Every setter stores its argument as given, and every
 * getter returns the stored value or reference unchanged. Callers fill an instance through the
 * setters and then read the rows back, so checks on nulls, number formats and field types are left
 * to the reading code. Row numbers are float and many row fields are typed Object, which shapes
 * how callers must handle them.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * Outer holder whose three fields stay null until set. A new instance has no message, no page
 * count and no rows, so readers of getResult must allow for null as well as an empty list.
 */
public class RukuListInfo {

    private String msg;
    /**
     * The page count is text, not a number, so arithmetic needs parsing first. For example,
     * Integer.parseInt("3") gives 3, while null or text such as "3.0" makes parseInt throw
     * NumberFormatException.
     */
    private String pagecount;
    /**
     * Rows are kept in the order the stored list holds them. Nothing here rejects duplicates or
     * null entries, so loops over the rows should expect either.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPagecount() {
        return pagecount;
    }

    public void setPagecount(String pagecount) {
        this.pagecount = pagecount;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the
     * returned list changes this object's rows too.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
     * Passing null clears the rows.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested type, so a row can be built with new RukuListInfo.ResultBean() without an
     * outer instance. Each object carries one row, and all its accessors simply read or write a
     * single field.
     */
    public static class ResultBean {

        /**
         * Identifier, name, person and most date fields are plain strings that stay null until
         * set. Nothing checks their format, so a date string is whatever text was stored.
         */
        private String WAREHOUSING_ID;
        private String PURCHASE_ID;
        private String ORDER_DATE;
        private String PROVIDER_ID;
        private String PROVIDER_NAME;
        /**
         * Numeric fields are float primitives. When never set they read 0.0f, so a missing value
         * cannot be told from a real zero. Float keeps about seven significant digits: 12345678.9
         * is held as 12345679.0, and 16777217 as 16777216.0, so sums over many rows can drift in
         * the last digits.
         */
        private float AMOUNT;
        private float TOTAL_VOLUME;
        private float TOTAL_ROUGH_WEIGHT;
        private float TOTAL_NET_WEIGH;
        private float TOTAL_MONEY;
        private float WARE_COUNT;
        private float SHELVES_COUNT;
        private String WAYBILL_ID;
        private String SHIPPERS;
        private String CARNO;
        private String DRIVER;
        private String CONFIRM_PERSON;
        private String CONFIRM_PERSON_NAME;
        /**
         * Unlike ORDER_DATE and the other String dates, this one is typed Object, as are
         * REAL_DELIVERY_DATE and CLOSE_DATE. A reader gets no compile-time type and must check
         * instanceof before casting.
         */
        private Object CONFIRM_DATE;
        private String EXPECTED_DELIVERY_DATE;
        private String END_DELIVERY_DATE;
        private Object REAL_DELIVERY_DATE;
        private String RECIPIENTS;
        private String RECIPIENTS_NAME;
        private String CLASS_GROUP;
        private String WARE_DATE;
        private String SHELVES_DATE;
        private String RECORD_PERSON;
        private String RECORD_PERSON_NAME;
        private String RECORD_DATE;
        private String CLOSE_PERSON;
        private String CLOSE_PERSON_NAME;
        private Object CLOSE_DATE;
        private String CLOSE_REASON;
        private String ORDER_MODE;
        private String STORAGE_MODE;
        /**
         * The three state fields are free text. No constant set or enum limits them, so any
         * comparison has to match the stored strings exactly.
         */
        private String STATE;
        private String TRAY_STATE;
        private String DISPATCHING_STATE;
        private String REMARK;
        /**
         * These counts follow the same float rule as the totals above: they read 0.0f when unset
         * and are exact as whole numbers only up to 16777216.
         */
        private float PALLET_COUNT;
        private float PURCHASE_COUNT;
        private float ACCE_NUM;
        private float PASS_NUM;
        private String STORAGE_ID;
        private String STORAGE_NAME;
        private float TOTAL_NUM;
        /**
         * From here through _role, apart from DOCUMENT_TIME, ROWNO and IsCheck, every field is
         * Object. Each defaults to null and holds whatever value its setter received, so two rows
         * may carry different runtime types in the same field.
         */
        private Object DOCUMENT_PERSON_ID;
        private Object DOCUMENT_PERSON;
        private String DOCUMENT_TIME;
        private Object GROUP_ID;
        private Object SUPPLIER_ID;
        private Object GENERAL_AGENT;
        private Object COM_ID;
        private Object COM_DPC;
        private Object START_ORDER_DATE;
        private Object END_ORDER_DATE;
        private Object GROUP_NAME;
        private Object GENERAL_AGENT_NAME;
        private Object SUPPLIER_NAME;
        private Object Uname;
        /**
         * The row number is a float, so casting it back is exact only for whole numbers up to
         * 16777216. For example, (int) 42.0f gives 42.
         */
        private float ROWNO;
        private Object ROLE;
        /**
         * Boolean primitive that is false until set. Its getter uses the is-prefix form, so it is
         * named isIsCheck rather than getIsCheck.
         */
        private boolean IsCheck;
        private Object _role;

        /**
         * Returns the Object stored by set_role, or null if it was never set. Its value is
         * independent of ROLE, since the two are separate fields.
         */
        public Object get_role() {
            return _role;
        }

        public void set_role(Object _role) {
            this._role = _role;
        }

        public float getROWNO() {
            return ROWNO;
        }

        /**
         * Stores the float as given; no check ties it to the row's position in the outer result
         * list.
         */
        public void setROWNO(float ROWNO) {
            this.ROWNO = ROWNO;
        }

        public Object getROLE() {
            return ROLE;
        }

        public void setROLE(Object ROLE) {
            this.ROLE = ROLE;
        }

        /**
         * Reports the flag exactly as last set. It has no link to STATE or any other field, so a
         * caller toggling it changes nothing else in the row.
         */
        public boolean isIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(boolean IsCheck) {
            this.IsCheck = IsCheck;
        }

        public String getWAREHOUSING_ID() {
            return WAREHOUSING_ID;
        }

        public void setWAREHOUSING_ID(String WAREHOUSING_ID) {
            this.WAREHOUSING_ID = WAREHOUSING_ID;
        }

        public String getPURCHASE_ID() {
            return PURCHASE_ID;
        }

        public void setPURCHASE_ID(String PURCHASE_ID) {
            this.PURCHASE_ID = PURCHASE_ID;
        }

        public String getORDER_DATE() {
            return ORDER_DATE;
        }

        public void setORDER_DATE(String ORDER_DATE) {
            this.ORDER_DATE = ORDER_DATE;
        }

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

        /**
         * Yields 0.0f for a row whose amount was never set, the same as a real zero amount.
         */
        public float getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(float AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public float getTOTAL_VOLUME() {
            return TOTAL_VOLUME;
        }

        public void setTOTAL_VOLUME(float TOTAL_VOLUME) {
            this.TOTAL_VOLUME = TOTAL_VOLUME;
        }

        public float getTOTAL_ROUGH_WEIGHT() {
            return TOTAL_ROUGH_WEIGHT;
        }

        public void setTOTAL_ROUGH_WEIGHT(float TOTAL_ROUGH_WEIGHT) {
            this.TOTAL_ROUGH_WEIGHT = TOTAL_ROUGH_WEIGHT;
        }

        public float getTOTAL_NET_WEIGH() {
            return TOTAL_NET_WEIGH;
        }

        public void setTOTAL_NET_WEIGH(float TOTAL_NET_WEIGH) {
            this.TOTAL_NET_WEIGH = TOTAL_NET_WEIGH;
        }

        /**
         * The money total is a float, so 0.1f is held as about 0.100000001. Sums of many rows
         * should be rounded before display or comparison.
         */
        public float getTOTAL_MONEY() {
            return TOTAL_MONEY;
        }

        public void setTOTAL_MONEY(float TOTAL_MONEY) {
            this.TOTAL_MONEY = TOTAL_MONEY;
        }

        public float getWARE_COUNT() {
            return WARE_COUNT;
        }

        public void setWARE_COUNT(float WARE_COUNT) {
            this.WARE_COUNT = WARE_COUNT;
        }

        public float getSHELVES_COUNT() {
            return SHELVES_COUNT;
        }

        public void setSHELVES_COUNT(float SHELVES_COUNT) {
            this.SHELVES_COUNT = SHELVES_COUNT;
        }

        public String getWAYBILL_ID() {
            return WAYBILL_ID;
        }

        public void setWAYBILL_ID(String WAYBILL_ID) {
            this.WAYBILL_ID = WAYBILL_ID;
        }

        public String getSHIPPERS() {
            return SHIPPERS;
        }

        public void setSHIPPERS(String SHIPPERS) {
            this.SHIPPERS = SHIPPERS;
        }

        public String getCARNO() {
            return CARNO;
        }

        public void setCARNO(String CARNO) {
            this.CARNO = CARNO;
        }

        public String getDRIVER() {
            return DRIVER;
        }

        public void setDRIVER(String DRIVER) {
            this.DRIVER = DRIVER;
        }

        public String getCONFIRM_PERSON() {
            return CONFIRM_PERSON;
        }

        public void setCONFIRM_PERSON(String CONFIRM_PERSON) {
            this.CONFIRM_PERSON = CONFIRM_PERSON;
        }

        public String getCONFIRM_PERSON_NAME() {
            return CONFIRM_PERSON_NAME;
        }

        public void setCONFIRM_PERSON_NAME(String CONFIRM_PERSON_NAME) {
            this.CONFIRM_PERSON_NAME = CONFIRM_PERSON_NAME;
        }

        /**
         * Hands back the raw Object, so a caller expecting text must check its type first. Calling
         * toString on a null result throws NullPointerException.
         */
        public Object getCONFIRM_DATE() {
            return CONFIRM_DATE;
        }

        public void setCONFIRM_DATE(Object CONFIRM_DATE) {
            this.CONFIRM_DATE = CONFIRM_DATE;
        }

        public String getEXPECTED_DELIVERY_DATE() {
            return EXPECTED_DELIVERY_DATE;
        }

        public void setEXPECTED_DELIVERY_DATE(String EXPECTED_DELIVERY_DATE) {
            this.EXPECTED_DELIVERY_DATE = EXPECTED_DELIVERY_DATE;
        }

        public String getEND_DELIVERY_DATE() {
            return END_DELIVERY_DATE;
        }

        public void setEND_DELIVERY_DATE(String END_DELIVERY_DATE) {
            this.END_DELIVERY_DATE = END_DELIVERY_DATE;
        }

        /**
         * Same Object handling as CONFIRM_DATE: a null return means the value was never set or was
         * set to null.
         */
        public Object getREAL_DELIVERY_DATE() {
            return REAL_DELIVERY_DATE;
        }

        public void setREAL_DELIVERY_DATE(Object REAL_DELIVERY_DATE) {
            this.REAL_DELIVERY_DATE = REAL_DELIVERY_DATE;
        }

        public String getRECIPIENTS() {
            return RECIPIENTS;
        }

        public void setRECIPIENTS(String RECIPIENTS) {
            this.RECIPIENTS = RECIPIENTS;
        }

        public String getRECIPIENTS_NAME() {
            return RECIPIENTS_NAME;
        }

        public void setRECIPIENTS_NAME(String RECIPIENTS_NAME) {
            this.RECIPIENTS_NAME = RECIPIENTS_NAME;
        }

        public String getCLASS_GROUP() {
            return CLASS_GROUP;
        }

        public void setCLASS_GROUP(String CLASS_GROUP) {
            this.CLASS_GROUP = CLASS_GROUP;
        }

        public String getWARE_DATE() {
            return WARE_DATE;
        }

        public void setWARE_DATE(String WARE_DATE) {
            this.WARE_DATE = WARE_DATE;
        }

        public String getSHELVES_DATE() {
            return SHELVES_DATE;
        }

        public void setSHELVES_DATE(String SHELVES_DATE) {
            this.SHELVES_DATE = SHELVES_DATE;
        }

        public String getRECORD_PERSON() {
            return RECORD_PERSON;
        }

        public void setRECORD_PERSON(String RECORD_PERSON) {
            this.RECORD_PERSON = RECORD_PERSON;
        }

        public String getRECORD_PERSON_NAME() {
            return RECORD_PERSON_NAME;
        }

        public void setRECORD_PERSON_NAME(String RECORD_PERSON_NAME) {
            this.RECORD_PERSON_NAME = RECORD_PERSON_NAME;
        }

        public String getRECORD_DATE() {
            return RECORD_DATE;
        }

        public void setRECORD_DATE(String RECORD_DATE) {
            this.RECORD_DATE = RECORD_DATE;
        }

        public String getCLOSE_PERSON() {
            return CLOSE_PERSON;
        }

        public void setCLOSE_PERSON(String CLOSE_PERSON) {
            this.CLOSE_PERSON = CLOSE_PERSON;
        }

        public String getCLOSE_PERSON_NAME() {
            return CLOSE_PERSON_NAME;
        }

        public void setCLOSE_PERSON_NAME(String CLOSE_PERSON_NAME) {
            this.CLOSE_PERSON_NAME = CLOSE_PERSON_NAME;
        }

        /**
         * Returns an Object like the other untyped dates, while CLOSE_REASON beside it is a
         * String. Close-related readers therefore handle two different types.
         */
        public Object getCLOSE_DATE() {
            return CLOSE_DATE;
        }

        public void setCLOSE_DATE(Object CLOSE_DATE) {
            this.CLOSE_DATE = CLOSE_DATE;
        }

        public String getCLOSE_REASON() {
            return CLOSE_REASON;
        }

        public void setCLOSE_REASON(String CLOSE_REASON) {
            this.CLOSE_REASON = CLOSE_REASON;
        }

        public String getORDER_MODE() {
            return ORDER_MODE;
        }

        public void setORDER_MODE(String ORDER_MODE) {
            this.ORDER_MODE = ORDER_MODE;
        }

        public String getSTORAGE_MODE() {
            return STORAGE_MODE;
        }

        public void setSTORAGE_MODE(String STORAGE_MODE) {
            this.STORAGE_MODE = STORAGE_MODE;
        }

        /**
         * Returns the state text as stored; a null here means it was never set.
         */
        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getTRAY_STATE() {
            return TRAY_STATE;
        }

        public void setTRAY_STATE(String TRAY_STATE) {
            this.TRAY_STATE = TRAY_STATE;
        }

        public String getDISPATCHING_STATE() {
            return DISPATCHING_STATE;
        }

        public void setDISPATCHING_STATE(String DISPATCHING_STATE) {
            this.DISPATCHING_STATE = DISPATCHING_STATE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        /**
         * Reads 0.0f when unset, so a zero pallet count does not prove the row was filled in.
         */
        public float getPALLET_COUNT() {
            return PALLET_COUNT;
        }

        public void setPALLET_COUNT(float PALLET_COUNT) {
            this.PALLET_COUNT = PALLET_COUNT;
        }

        public float getPURCHASE_COUNT() {
            return PURCHASE_COUNT;
        }

        public void setPURCHASE_COUNT(float PURCHASE_COUNT) {
            this.PURCHASE_COUNT = PURCHASE_COUNT;
        }

        public float getACCE_NUM() {
            return ACCE_NUM;
        }

        public void setACCE_NUM(float ACCE_NUM) {
            this.ACCE_NUM = ACCE_NUM;
        }

        public float getPASS_NUM() {
            return PASS_NUM;
        }

        public void setPASS_NUM(float PASS_NUM) {
            this.PASS_NUM = PASS_NUM;
        }

        public String getSTORAGE_ID() {
            return STORAGE_ID;
        }

        public void setSTORAGE_ID(String STORAGE_ID) {
            this.STORAGE_ID = STORAGE_ID;
        }

        public String getSTORAGE_NAME() {
            return STORAGE_NAME;
        }

        public void setSTORAGE_NAME(String STORAGE_NAME) {
            this.STORAGE_NAME = STORAGE_NAME;
        }

        /**
         * The total is stored on its own. No method here derives it from ACCE_NUM, PASS_NUM or the
         * other counts, so nothing keeps them consistent.
         */
        public float getTOTAL_NUM() {
            return TOTAL_NUM;
        }

        public void setTOTAL_NUM(float TOTAL_NUM) {
            this.TOTAL_NUM = TOTAL_NUM;
        }

        /**
         * Although the name suggests an identifier, the value is an Object, not a String. Callers
         * must check its runtime type before treating it as text or a number.
         */
        public Object getDOCUMENT_PERSON_ID() {
            return DOCUMENT_PERSON_ID;
        }

        public void setDOCUMENT_PERSON_ID(Object DOCUMENT_PERSON_ID) {
            this.DOCUMENT_PERSON_ID = DOCUMENT_PERSON_ID;
        }

        public Object getDOCUMENT_PERSON() {
            return DOCUMENT_PERSON;
        }

        public void setDOCUMENT_PERSON(Object DOCUMENT_PERSON) {
            this.DOCUMENT_PERSON = DOCUMENT_PERSON;
        }

        public String getDOCUMENT_TIME() {
            return DOCUMENT_TIME;
        }

        public void setDOCUMENT_TIME(String DOCUMENT_TIME) {
            this.DOCUMENT_TIME = DOCUMENT_TIME;
        }

        public Object getGROUP_ID() {
            return GROUP_ID;
        }

        public void setGROUP_ID(Object GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public Object getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(Object SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public Object getGENERAL_AGENT() {
            return GENERAL_AGENT;
        }

        public void setGENERAL_AGENT(Object GENERAL_AGENT) {
            this.GENERAL_AGENT = GENERAL_AGENT;
        }

        public Object getCOM_ID() {
            return COM_ID;
        }

        public void setCOM_ID(Object COM_ID) {
            this.COM_ID = COM_ID;
        }

        public Object getCOM_DPC() {
            return COM_DPC;
        }

        public void setCOM_DPC(Object COM_DPC) {
            this.COM_DPC = COM_DPC;
        }

        /**
         * The order date range bounds are Object-typed and independent of ORDER_DATE. Setting them
         * changes no other field, and nothing compares start with end.
         */
        public Object getSTART_ORDER_DATE() {
            return START_ORDER_DATE;
        }

        public void setSTART_ORDER_DATE(Object START_ORDER_DATE) {
            this.START_ORDER_DATE = START_ORDER_DATE;
        }

        public Object getEND_ORDER_DATE() {
            return END_ORDER_DATE;
        }

        public void setEND_ORDER_DATE(Object END_ORDER_DATE) {
            this.END_ORDER_DATE = END_ORDER_DATE;
        }

        public Object getGROUP_NAME() {
            return GROUP_NAME;
        }

        public void setGROUP_NAME(Object GROUP_NAME) {
            this.GROUP_NAME = GROUP_NAME;
        }

        public Object getGENERAL_AGENT_NAME() {
            return GENERAL_AGENT_NAME;
        }

        public void setGENERAL_AGENT_NAME(Object GENERAL_AGENT_NAME) {
            this.GENERAL_AGENT_NAME = GENERAL_AGENT_NAME;
        }

        public Object getSUPPLIER_NAME() {
            return SUPPLIER_NAME;
        }

        public void setSUPPLIER_NAME(Object SUPPLIER_NAME) {
            this.SUPPLIER_NAME = SUPPLIER_NAME;
        }

        /**
         * Returns the stored Object or null.
         */
        public Object getUname() {
            return Uname;
        }

        /**
         * The parameter uname differs in case from the field Uname, so the plain assignment
         * reaches the field without a this prefix. A null argument simply stores null.
         */
        public void setUname(Object uname) {
            Uname = uname;
        }
    }
}
