/*
 * Holds one record's values as private fields, each with a getter and setter that only read or
 * write that field, with no checks and no derived values. Nothing is computed between fields, so
 * the setters can be called in any order and any subset of them. Fields that are never set keep
 * Java defaults: null for strings and 0 for numbers. Names are kept exactly as they appear in the
 * fields.
 */
package com.veldalor.wms.bean;

/**
 * There is no equals or hashCode, so two instances with identical values are still different
 * objects, and a set will not merge them.
 */
public class CheckRukuDetailsInfo {
    private String WAREHOUSING_ID;
    private String State;
    private String PURCHASE_ID;
    private String STORAGE_MODE;
    private String GOODS_ID;
    private String GOODS_NAME;
    /**
     * An int cannot hold a fraction, so a count such as 2.5 cannot be stored here. A value that
     * was never set reads back as 0, the same as a real zero.
     */
    private int AMOUNT;
    private int ARRAMOUNT;
    /**
     * This and the two weight totals below are ints with a maximum of 2,147,483,647. Any overflow
     * wraps to a negative number in the caller's arithmetic before it reaches the setter, and the
     * setter stores it unchanged.
     */
    private int TOTAL_VOLUME;
    private int TOTAL_ROUGH_WEIGHT;
    private int TOTAL_NET_WEIGH;
    /**
     * A float keeps about 7 significant digits. For example, 123456.78f is stored as 123456.78125,
     * because floats near that size are spaced 1/128 apart.
     */
    private float TOTAL_MONEY;
    /**
     * This is a double while TOTAL_MONEY is a float. Copying a float into it widens exactly, so it
     * carries the float's rounding: 123456.78f becomes 123456.78125, not 123456.78.
     */
    private double Sun_TOTAL_MONEY;
    /**
     * Dates are kept as raw strings with no parsing. Their format is whatever the caller supplies.
     */
    private String PRODUCTION_DATE;
    private String STORAGE_ID;
    private String STORAGE_AREA_ID;
    private String LOCATION_ID;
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
    private float PRICE;
    private int STO_NUM;//记录本次记录池的数量
    private int ZENGPIN;//本次记录为赠品或者不是赠品


    private int GVOLUME;
    private int ROUGH_WEIGHT;
    private int NET_WEIGH;
    private String GOODS_TYPE_ID;
    private String GOODS_TYPE_NAME;
    private String PROVIDER_ID;
    private String PROVIDER_NAME;
    private String BARCODE;

    /**
     * Being primitive, this field cannot be null. An unset SORT reads back as 0, so callers cannot
     * tell it apart from an explicit 0.
     */
    private int SORT;



    /**
     * This float is separate from PRICE, and the class never links the two.
     */
    private float Cost_price;

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public int getSTO_NUM() {
        return STO_NUM;
    }

    public void setSTO_NUM(int STO_NUM) {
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

    /**
     * The accessors are named getState/setState while the field is State. JavaBean introspection
     * therefore sees a property named "state", whereas a mapper that works by field name sees
     * "State".
     */
    public String getState() {
        return State;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment targets the
     * field without needing this.
     */
    public void setState(String state) {
        State = state;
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

    public void setAMOUNT(int AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public int getARRAMOUNT() {
        return ARRAMOUNT;
    }

    public void setARRAMOUNT(int ARRAMOUNT) {
        this.ARRAMOUNT = ARRAMOUNT;
    }

    public int getTOTAL_VOLUME() {
        return TOTAL_VOLUME;
    }

    public void setTOTAL_VOLUME(int TOTAL_VOLUME) {
        this.TOTAL_VOLUME = TOTAL_VOLUME;
    }

    public int getTOTAL_ROUGH_WEIGHT() {
        return TOTAL_ROUGH_WEIGHT;
    }

    public void setTOTAL_ROUGH_WEIGHT(int TOTAL_ROUGH_WEIGHT) {
        this.TOTAL_ROUGH_WEIGHT = TOTAL_ROUGH_WEIGHT;
    }

    public int getTOTAL_NET_WEIGH() {
        return TOTAL_NET_WEIGH;
    }

    public void setTOTAL_NET_WEIGH(int TOTAL_NET_WEIGH) {
        this.TOTAL_NET_WEIGH = TOTAL_NET_WEIGH;
    }

    public float getTOTAL_MONEY() {
        return TOTAL_MONEY;
    }

    public void setTOTAL_MONEY(float TOTAL_MONEY) {
        this.TOTAL_MONEY = TOTAL_MONEY;
    }

    /**
     * By JavaBean rules this accessor exposes a property named "sun_TOTAL_MONEY": only the first
     * letter is lowered, because the second letter is not uppercase.
     */
    public double getSun_TOTAL_MONEY() {
        return Sun_TOTAL_MONEY;
    }

    public void setSun_TOTAL_MONEY(double sun_TOTAL_MONEY) {
        Sun_TOTAL_MONEY = sun_TOTAL_MONEY;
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

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public int getGVOLUME() {
        return GVOLUME;
    }

    public void setGVOLUME(int GVOLUME) {
        this.GVOLUME = GVOLUME;
    }

    public int getROUGH_WEIGHT() {
        return ROUGH_WEIGHT;
    }

    public void setROUGH_WEIGHT(int ROUGH_WEIGHT) {
        this.ROUGH_WEIGHT = ROUGH_WEIGHT;
    }

    public int getNET_WEIGH() {
        return NET_WEIGH;
    }

    public void setNET_WEIGH(int NET_WEIGH) {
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

    /**
     * Under JavaBean rules this property reads as "cost_price", while the field itself is
     * Cost_price.
     */
    public float getCost_price() {
        return Cost_price;
    }

    public void setCost_price(float cost_price) {
        Cost_price = cost_price;
    }

    /**
     * This returns the stored int unchanged. Ordering by this value is left entirely to callers.
     */
    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }
}
