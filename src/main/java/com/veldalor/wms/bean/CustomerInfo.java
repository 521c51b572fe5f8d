/*
 * Holds one customer record as nine String properties with a getter and setter each. Nothing
 * validates, trims or links the values: each field stays null until its setter runs and is
 * returned exactly as stored.
 */
package com.veldalor.wms.bean;

public class CustomerInfo {

    /**
     * The three region IDs below are independent strings, and nothing checks that a town belongs
     * to the city or that the city belongs to the province.
     */
    private String CUSTOMER_ID;
    private String CUSTOMER_NAME;
    /**
     * TELEPHONE and PHONE are separate fields, and setting one never fills the other.
     */
    private String TELEPHONE;
    private String PHONE;
    private String ADDRESS;
    private String PROVINCE_ID;
    private String CITY_ID;
    private String TOWN_ID;
    /**
     * Kept apart from CUSTOMER_NAME; neither value is derived from the other.
     */
    private String CUSTOMER_SHORT_NAME;

    public String getCUSTOMER_SHORT_NAME() {
        return CUSTOMER_SHORT_NAME;
    }

    public void setCUSTOMER_SHORT_NAME(String CUSTOMER_SHORT_NAME) {
        this.CUSTOMER_SHORT_NAME = CUSTOMER_SHORT_NAME;
    }

    public void setCUSTOMER_ID(String CUSTOMER_ID) {
        this.CUSTOMER_ID = CUSTOMER_ID;
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setTELEPHONE(String TELEPHONE) {
        this.TELEPHONE = TELEPHONE;
    }

    public String getTELEPHONE() {
        return TELEPHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setPROVINCE_ID(String PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setTOWN_ID(String TOWN_ID) {
        this.TOWN_ID = TOWN_ID;
    }

    public String getTOWN_ID() {
        return TOWN_ID;
    }
}
