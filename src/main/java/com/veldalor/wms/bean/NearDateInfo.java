/*
 * Plain holder for one goods row carrying ids, names, date strings and three double values,
 * accessed only through getters and setters with no derived values or checks.
 */
package com.veldalor.wms.bean;

public class NearDateInfo {

    private String GOODS_ID;
    private String GOODS_NAME;
    private String GOODS_TYPE_ID;
    private String GOODS_TYPE_NAME;
    private String COM_ID;
    private String COM_NAME;
    private String PROVIDER_ID;
    private String PROVIDER_NAME;
    /**
     * Unset doubles read as 0.0, so a missing quantity looks the same as a real zero.
     */
    private double SHELVES_NUM;
    /**
     * The date fields are kept as raw strings; nothing here parses or compares them, so date
     * arithmetic needs parsing elsewhere.
     */
    private String PRODUCTION_DATE;
    private double PERIOD;
    private String DUE_DATE;
    private String WARE_DATE;
    /**
     * Held as a double, so printing it directly shows a fractional form, for example
     * String.valueOf(3.0) gives "3.0", not "3".
     */
    private double ROWNO;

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

    public String getCOM_ID() {
        return COM_ID;
    }

    public void setCOM_ID(String COM_ID) {
        this.COM_ID = COM_ID;
    }

    public String getCOM_NAME() {
        return COM_NAME;
    }

    public void setCOM_NAME(String COM_NAME) {
        this.COM_NAME = COM_NAME;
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

    public double getSHELVES_NUM() {
        return SHELVES_NUM;
    }

    public void setSHELVES_NUM(double SHELVES_NUM) {
        this.SHELVES_NUM = SHELVES_NUM;
    }

    public String getPRODUCTION_DATE() {
        return PRODUCTION_DATE;
    }

    public void setPRODUCTION_DATE(String PRODUCTION_DATE) {
        this.PRODUCTION_DATE = PRODUCTION_DATE;
    }

    public double getPERIOD() {
        return PERIOD;
    }

    public void setPERIOD(double PERIOD) {
        this.PERIOD = PERIOD;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public String getWARE_DATE() {
        return WARE_DATE;
    }

    public void setWARE_DATE(String WARE_DATE) {
        this.WARE_DATE = WARE_DATE;
    }

    public double getROWNO() {
        return ROWNO;
    }

    public void setROWNO(double ROWNO) {
        this.ROWNO = ROWNO;
    }
}
