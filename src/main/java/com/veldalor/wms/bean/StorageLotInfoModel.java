/*
 * Carries eight string values for one record, each with a plain getter and setter that perform no
 * validation or conversion. AMOUNT, PRICE and PRODUCTION_DATE stay strings, so callers must parse
 * them before any arithmetic or date comparison, and any field can be null until its setter runs.
 */
package com.veldalor.wms.bean;

/**
 * Uses only the implicit no-argument constructor; an instance is filled one setter call at a time,
 * and no setter depends on another.
 */
public class StorageLotInfoModel {
    private String AREA_LOC_NAME;  //货位代码
    private String PRODUCTION_DATE;  //生产日期
    private String PRICE;   //拆分单价
    private String GOODS_ID;   //产品编码
    private String ZENGPIN;      //是否赠品
    private String AMOUNT;     //分货数量
    private String STORAGE_AREA_ID;     //库房编号
    private String LOCATION_ID;   //货位编号

    public String getAREA_LOC_NAME() {
        return AREA_LOC_NAME;
    }

    public void setAREA_LOC_NAME(String AREA_LOC_NAME) {
        this.AREA_LOC_NAME = AREA_LOC_NAME;
    }

    public String getPRODUCTION_DATE() {
        return PRODUCTION_DATE;
    }

    public void setPRODUCTION_DATE(String PRODUCTION_DATE) {
        this.PRODUCTION_DATE = PRODUCTION_DATE;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getGOODS_ID() {
        return GOODS_ID;
    }

    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
    }

    public String getZENGPIN() {
        return ZENGPIN;
    }

    public void setZENGPIN(String ZENGPIN) {
        this.ZENGPIN = ZENGPIN;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getSTORAGE_AREA_ID() {
        return STORAGE_AREA_ID;
    }

    public void setSTORAGE_AREA_ID(String STORAGE_AREA_ID) {
        this.STORAGE_AREA_ID = STORAGE_AREA_ID;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }
}
