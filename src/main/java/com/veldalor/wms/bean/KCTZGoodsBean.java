/*
 * Plain holder for one goods line with string identifiers and three float quantities, read and
 * written only through its getters and setters with no checks or derived values.
 */
package com.veldalor.wms.bean;

public class KCTZGoodsBean {

    private String GOODS_ID;
    private String GOODS_NAME;
    /**
     * Unset float fields read as 0.0, not null, so a count that never arrived cannot be told apart
     * from a real zero.
     */
    private float OLDCOUNT;
    private float NEWCOUNT;
    /**
     * Float keeps about seven significant digits, so a value such as 16777217 is held as 16777216;
     * large or very precise quantities lose their last digits.
     */
    private float LIST_INFO_COUNT;
    private String REMARK;
    private String SUPPLIER_ID;
    private String VERSION;
    private String AREA_ID;
    private String LOCATION_ID;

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

    public float getOLDCOUNT() {
        return OLDCOUNT;
    }

    public void setOLDCOUNT(float OLDCOUNT) {
        this.OLDCOUNT = OLDCOUNT;
    }

    public float getNEWCOUNT() {
        return NEWCOUNT;
    }

    public void setNEWCOUNT(float NEWCOUNT) {
        this.NEWCOUNT = NEWCOUNT;
    }

    public float getLIST_INFO_COUNT() {
        return LIST_INFO_COUNT;
    }

    public void setLIST_INFO_COUNT(float LIST_INFO_COUNT) {
        this.LIST_INFO_COUNT = LIST_INFO_COUNT;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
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
}
