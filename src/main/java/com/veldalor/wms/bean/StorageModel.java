/*
 * Holds ten string properties for one record, each exposed through a getter and a setter that
 * store and return the value unchanged. Nothing is validated, formatted or derived, and each field
 * stays null until set, so callers must handle null for any value they did not fill in.
 */
package com.veldalor.wms.bean;

/**
 * Shares several field names with StorageListInfo.Result, but the two are unrelated types, and
 * nothing here converts one into the other.
 */
public class StorageModel {
    private String COM_DATE;
    private String USER_ID;
    private String NAME;
    private String COM_NAME;
    private String COM_ADD; //详细地址
    private String COM_PROVINCE; //所在省
    private String COM_CITY;     //所在市
    private String COM_TOWN;
    private String COM_PHONE;   //联系电话
    private String COM_STATUS; //状态
    /**
     * The accessors come in a different order from the fields, but each getter and setter pair
     * touches only its own field.
     */
    public String getCOM_NAME() {
        return COM_NAME;
    }

    public void setCOM_NAME(String COM_NAME) {
        this.COM_NAME = COM_NAME;
    }

    public String getCOM_DATE() {
        return COM_DATE;
    }

    public void setCOM_DATE(String COM_DATE) {
        this.COM_DATE = COM_DATE;
    }

    public String getCOM_CITY() {
        return COM_CITY;
    }

    public void setCOM_CITY(String COM_CITY) {
        this.COM_CITY = COM_CITY;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCOM_ADD() {
        return COM_ADD;
    }

    public void setCOM_ADD(String COM_ADD) {
        this.COM_ADD = COM_ADD;
    }

    public String getCOM_PHONE() {
        return COM_PHONE;
    }

    public void setCOM_PHONE(String COM_PHONE) {
        this.COM_PHONE = COM_PHONE;
    }

    public String getCOM_STATUS() {
        return COM_STATUS;
    }

    public void setCOM_STATUS(String COM_STATUS) {
        this.COM_STATUS = COM_STATUS;
    }

    public String getCOM_PROVINCE() {
        return COM_PROVINCE;
    }

    public void setCOM_PROVINCE(String COM_PROVINCE) {
        this.COM_PROVINCE = COM_PROVINCE;
    }

    public String getCOM_TOWN() {
        return COM_TOWN;
    }

    public void setCOM_TOWN(String COM_TOWN) {
        this.COM_TOWN = COM_TOWN;
    }
}
