package com.veldalor.wms.bean;

public class StrOrderDetailsModel {
    /**
     * These fields have package access, so other classes in com.veldalor.wms.bean can read or
     * change them without the setters. GOODS_NUM and SHOPPRICE are strings and need parsing before
     * any sum.
     */
    String GOODS_NUM ;
    String GOOD_ID;
    String PRODUCTION_DATE ;
    String SHOPPRICE ;


    public String getGOODS_NUM() {
        return GOODS_NUM;
    }

    public void setGOODS_NUM(String GOODS_NUM) {
        this.GOODS_NUM = GOODS_NUM;
    }

    public String getGOOD_ID() {
        return GOOD_ID;
    }

    public void setGOOD_ID(String GOOD_ID) {
        this.GOOD_ID = GOOD_ID;
    }

    public String getPRODUCTION_DATE() {
        return PRODUCTION_DATE;
    }

    public void setPRODUCTION_DATE(String PRODUCTION_DATE) {
        this.PRODUCTION_DATE = PRODUCTION_DATE;
    }

    public String getSHOPPRICE() {
        return SHOPPRICE;
    }

    public void setSHOPPRICE(String SHOPPRICE) {
        this.SHOPPRICE = SHOPPRICE;
    }
}
