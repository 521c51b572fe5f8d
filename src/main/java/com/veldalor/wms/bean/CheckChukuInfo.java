/*
 * Holds one summary row with an order id, creation date, goods price, customer name, CK_NAME and a
 * row number, exposed through plain getters and setters that perform no checks.
 */
package com.veldalor.wms.bean;

public class CheckChukuInfo {
    private String ORDER_ID;
    private String CREATE_DATE;
    private double GOODS_PRICE;
    private String CUSTOMERNAME;
    private String CK_NAME;
    /**
     * ROWNO is an int defaulting to 0, so a row that was never given a number reads as 0.
     */
    private int ROWNO;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    /**
     * GOODS_PRICE is a double returned as stored, with no rounding.
     */
    public double getGOODS_PRICE() {
        return GOODS_PRICE;
    }

    public void setGOODS_PRICE(double GOODS_PRICE) {
        this.GOODS_PRICE = GOODS_PRICE;
    }

    public String getCUSTOMERNAME() {
        return CUSTOMERNAME;
    }

    public void setCUSTOMERNAME(String CUSTOMERNAME) {
        this.CUSTOMERNAME = CUSTOMERNAME;
    }

    public String getCK_NAME() {
        return CK_NAME;
    }

    public void setCK_NAME(String CK_NAME) {
        this.CK_NAME = CK_NAME;
    }

    public int getROWNO() {
        return ROWNO;
    }

    public void setROWNO(int ROWNO) {
        this.ROWNO = ROWNO;
    }
}
