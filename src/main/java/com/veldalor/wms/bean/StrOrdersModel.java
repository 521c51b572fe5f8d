/*
 * Holds nine string properties for one record, each with a getter and a setter that pass values
 * through unchanged and may return null. GOODS_PRICE is also a string, so any sum over several
 * records requires parsing each value first.
 */
package com.veldalor.wms.bean;

public class StrOrdersModel {
    private String Pt_id; //平台编码
    private String Ck_type; //单据类型
    private String ORDER_ID;
    private String PACKING_DATE; //配货时间
    private String PACKING_MAN;   //操作员
    private String DATASOURCE; //数据源
    private String GOODS_PRICE; //金额
    private String CUSTOMER_ID; //客户编号
    private String SHOPORDERID; //电商订单号

    public String getSHOPORDERID() {
        return SHOPORDERID;
    }

    public void setSHOPORDERID(String SHOPORDERID) {
        this.SHOPORDERID = SHOPORDERID;
    }

    public String getPt_id() {
        return Pt_id;
    }

    /**
     * The parameter pt_id differs from the field Pt_id only in case, and Java names are
     * case-sensitive, so this bare assignment writes the field without needing this.
     */
    public void setPt_id(String pt_id) {
        Pt_id = pt_id;
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public void setCUSTOMER_ID(String CUSTOMER_ID) {
        this.CUSTOMER_ID = CUSTOMER_ID;
    }

    public String getCk_type() {
        return Ck_type;
    }

    /**
     * The same case-only difference as in setPt_id applies: Ck_type is the field and ck_type is
     * the argument.
     */
    public void setCk_type(String ck_type) {
        Ck_type = ck_type;
    }

    public String getDATASOURCE() {
        return DATASOURCE;
    }

    public void setDATASOURCE(String DATASOURCE) {
        this.DATASOURCE = DATASOURCE;
    }

    public String getGOODS_PRICE() {
        return GOODS_PRICE;
    }

    public void setGOODS_PRICE(String GOODS_PRICE) {
        this.GOODS_PRICE = GOODS_PRICE;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getPACKING_DATE() {
        return PACKING_DATE;
    }

    public void setPACKING_DATE(String PACKING_DATE) {
        this.PACKING_DATE = PACKING_DATE;
    }

    public String getPACKING_MAN() {
        return PACKING_MAN;
    }

    public void setPACKING_MAN(String PACKING_MAN) {
        this.PACKING_MAN = PACKING_MAN;
    }
}
