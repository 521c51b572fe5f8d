/*
 * Holds one response made of a message string and a list of detail rows, each row a flat record of
 * location, goods, quantity, weight, volume, money and operator values. The outer class and the
 * nested row class only store and return values through their getters and setters, with no
 * validation, copying or computation. A caller fills or reads the outer object, then walks the row
 * list. No field depends on another, so each can be set in any order, and totals are never
 * recomputed from prices or quantities here.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * Container for a message plus a list of ResultBean rows; both fields start as null until their
 * setters run.
 */
public class RukuDetailsInfo {

    /**
     * Stored exactly as given, so it may be null or empty; nothing here inspects its content.
     */
    private String msg;
    /**
     * Stays null until setResult is called, so code that iterates getResult() must handle a null
     * list as well as an empty one.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same list object that was stored, so adding or removing rows through it changes
     * this object's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list also show up here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One detail row; every field is independent and stored as set, with String, int, float and
     * Object types mixed according to each value.
     */
    public static class ResultBean {

        /**
         * String fields default to null, so an unset name or id reads as null rather than an empty
         * string.
         */
        private String LOC_NAME;
        private String AREA_NAME;
        private String LOC_ID;
        private String AREA_ID;
        private String LOCATION_ID;
        /**
         * Float fields default to 0.0f and can never be null, so an unset value cannot be told
         * apart from a real zero.
         */
        private float STO_NUM;
        /**
         * Held as an int, so it can carry only whole numbers; an unset value reads as 0.
         */
        private int ZENGPIN;
        private String WAREHOUSING_ID;
        /**
         * Its mixed-case name, like Sun_TOTAL_MONEY and Cost_price, is mirrored exactly in its
         * accessor names, so renaming the field also changes the accessor names that callers use.
         */
        private String State;
        private String PURCHASE_ID;
        private String STORAGE_MODE;
        private String GOODS_ID;
        private String GOODS_NAME;
        /**
         * AMOUNT is an int while ARRAMOUNT is a float, so a fractional quantity fits only the
         * second; a cast such as (int) 2.7f stores 2.
         */
        private int AMOUNT;
        private float ARRAMOUNT;
        private float TOTAL_VOLUME;
        private float TOTAL_ROUGH_WEIGHT;
        private float TOTAL_NET_WEIGH;
        /**
         * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875 and
         * large money or weight totals lose their cents.
         */
        private float TOTAL_MONEY;
        /**
         * Stored independently of TOTAL_MONEY; this class never sums rows or checks the two
         * against each other.
         */
        private float Sun_TOTAL_MONEY;
        /**
         * Dates here are plain strings, so no format is parsed or enforced and any text, null
         * included, is accepted.
         */
        private String PRODUCTION_DATE;
        private String STORAGE_ID;
        private String STORAGE_AREA_ID;
        private String PACKAGE_ID;
        private String STORAGE_NAME;
        private String STORAGE_AREA_NAME;
        private String PACKAGE_NAME;
        private String REMARK;
        private String OPERATORID;
        private String OPERATEDATE;
        private String UNIT;
        private String UNIT_NAME;
        private String SCALE_UNIT;
        private String SCALE_UNIT_NAME;
        /**
         * PRICE, GVOLUME and the weight fields below are per-row values stored as given;
         * multiplying them by AMOUNT is left to the caller.
         */
        private float PRICE;
        private float GVOLUME;
        private float ROUGH_WEIGHT;
        private float NET_WEIGH;
        private String GOODS_TYPE_ID;
        private String GOODS_TYPE_NAME;
        private String PROVIDER_ID;
        private String PROVIDER_NAME;
        private String BARCODE;
        /**
         * Float like PRICE, with the same roughly seven-digit precision limit.
         */
        private float Cost_price;
        /**
         * Declared as a float, so ordering by it compares floating values, and 0.0f is what an
         * unset row holds.
         */
        private float SORT;
        /**
         * Typed as Object, so any value, including a String, a number or null, can be stored.
         */
        private Object SUPPLIER_ID;

        public String getLOC_NAME() {
            return LOC_NAME;
        }

        public void setLOC_NAME(String LOC_NAME) {
            this.LOC_NAME = LOC_NAME;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public String getLOC_ID() {
            return LOC_ID;
        }

        public void setLOC_ID(String LOC_ID) {
            this.LOC_ID = LOC_ID;
        }

        public String getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(String AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getLOCATION_ID() {
            return LOCATION_ID;
        }

        public void setLOCATION_ID(String LOCATION_ID) {
            this.LOCATION_ID = LOCATION_ID;
        }

        public float getSTO_NUM() {
            return STO_NUM;
        }

        public void setSTO_NUM(float STO_NUM) {
            this.STO_NUM = STO_NUM;
        }

        public int getZENGPIN() {
            return ZENGPIN;
        }

        public void setZENGPIN(int ZENGPIN) {
            this.ZENGPIN = ZENGPIN;
        }

        public String getWAREHOUSING_ID() {
            return WAREHOUSING_ID;
        }

        public void setWAREHOUSING_ID(String WAREHOUSING_ID) {
            this.WAREHOUSING_ID = WAREHOUSING_ID;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getPURCHASE_ID() {
            return PURCHASE_ID;
        }

        public void setPURCHASE_ID(String PURCHASE_ID) {
            this.PURCHASE_ID = PURCHASE_ID;
        }

        public String getSTORAGE_MODE() {
            return STORAGE_MODE;
        }

        public void setSTORAGE_MODE(String STORAGE_MODE) {
            this.STORAGE_MODE = STORAGE_MODE;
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

        public int getAMOUNT() {
            return AMOUNT;
        }

        /**
         * Takes an int, so the caller must convert any fractional quantity before calling.
         */
        public void setAMOUNT(int AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public float getARRAMOUNT() {
            return ARRAMOUNT;
        }

        public void setARRAMOUNT(float ARRAMOUNT) {
            this.ARRAMOUNT = ARRAMOUNT;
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

        public float getTOTAL_MONEY() {
            return TOTAL_MONEY;
        }

        public void setTOTAL_MONEY(float TOTAL_MONEY) {
            this.TOTAL_MONEY = TOTAL_MONEY;
        }

        public float getSun_TOTAL_MONEY() {
            return Sun_TOTAL_MONEY;
        }

        public void setSun_TOTAL_MONEY(float Sun_TOTAL_MONEY) {
            this.Sun_TOTAL_MONEY = Sun_TOTAL_MONEY;
        }

        public String getPRODUCTION_DATE() {
            return PRODUCTION_DATE;
        }

        public void setPRODUCTION_DATE(String PRODUCTION_DATE) {
            this.PRODUCTION_DATE = PRODUCTION_DATE;
        }

        public String getSTORAGE_ID() {
            return STORAGE_ID;
        }

        public void setSTORAGE_ID(String STORAGE_ID) {
            this.STORAGE_ID = STORAGE_ID;
        }

        public String getSTORAGE_AREA_ID() {
            return STORAGE_AREA_ID;
        }

        public void setSTORAGE_AREA_ID(String STORAGE_AREA_ID) {
            this.STORAGE_AREA_ID = STORAGE_AREA_ID;
        }

        public String getPACKAGE_ID() {
            return PACKAGE_ID;
        }

        public void setPACKAGE_ID(String PACKAGE_ID) {
            this.PACKAGE_ID = PACKAGE_ID;
        }

        public String getSTORAGE_NAME() {
            return STORAGE_NAME;
        }

        public void setSTORAGE_NAME(String STORAGE_NAME) {
            this.STORAGE_NAME = STORAGE_NAME;
        }

        public String getSTORAGE_AREA_NAME() {
            return STORAGE_AREA_NAME;
        }

        public void setSTORAGE_AREA_NAME(String STORAGE_AREA_NAME) {
            this.STORAGE_AREA_NAME = STORAGE_AREA_NAME;
        }

        public String getPACKAGE_NAME() {
            return PACKAGE_NAME;
        }

        public void setPACKAGE_NAME(String PACKAGE_NAME) {
            this.PACKAGE_NAME = PACKAGE_NAME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getOPERATORID() {
            return OPERATORID;
        }

        public void setOPERATORID(String OPERATORID) {
            this.OPERATORID = OPERATORID;
        }

        public String getOPERATEDATE() {
            return OPERATEDATE;
        }

        public void setOPERATEDATE(String OPERATEDATE) {
            this.OPERATEDATE = OPERATEDATE;
        }

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        public String getUNIT_NAME() {
            return UNIT_NAME;
        }

        public void setUNIT_NAME(String UNIT_NAME) {
            this.UNIT_NAME = UNIT_NAME;
        }

        public String getSCALE_UNIT() {
            return SCALE_UNIT;
        }

        public void setSCALE_UNIT(String SCALE_UNIT) {
            this.SCALE_UNIT = SCALE_UNIT;
        }

        public String getSCALE_UNIT_NAME() {
            return SCALE_UNIT_NAME;
        }

        public void setSCALE_UNIT_NAME(String SCALE_UNIT_NAME) {
            this.SCALE_UNIT_NAME = SCALE_UNIT_NAME;
        }

        public float getPRICE() {
            return PRICE;
        }

        public void setPRICE(float PRICE) {
            this.PRICE = PRICE;
        }

        public float getGVOLUME() {
            return GVOLUME;
        }

        public void setGVOLUME(float GVOLUME) {
            this.GVOLUME = GVOLUME;
        }

        public float getROUGH_WEIGHT() {
            return ROUGH_WEIGHT;
        }

        public void setROUGH_WEIGHT(float ROUGH_WEIGHT) {
            this.ROUGH_WEIGHT = ROUGH_WEIGHT;
        }

        public float getNET_WEIGH() {
            return NET_WEIGH;
        }

        public void setNET_WEIGH(float NET_WEIGH) {
            this.NET_WEIGH = NET_WEIGH;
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

        public String getBARCODE() {
            return BARCODE;
        }

        public void setBARCODE(String BARCODE) {
            this.BARCODE = BARCODE;
        }

        public float getCost_price() {
            return Cost_price;
        }

        public void setCost_price(float Cost_price) {
            this.Cost_price = Cost_price;
        }

        public float getSORT() {
            return SORT;
        }

        public void setSORT(float SORT) {
            this.SORT = SORT;
        }

        /**
         * Returns whatever object was stored, so a caller must check its runtime type before
         * casting, or a ClassCastException follows.
         */
        public Object getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        /**
         * Accepts any object without a type check; the stored reference is returned unchanged by
         * getSUPPLIER_ID.
         */
        public void setSUPPLIER_ID(Object SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }
    }
}
