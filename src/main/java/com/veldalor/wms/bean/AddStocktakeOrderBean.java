/*
 * Holds the fields of a stocktake order as plain strings, with a getter and a setter for each and
 * no other logic. There is no constructor, so every field starts null, and each getter returns
 * exactly what its setter last stored. Identifiers, people, dates, types and statuses are all kept
 * as text, so callers format and parse them themselves.
 */
package com.veldalor.wms.bean;

public class AddStocktakeOrderBean {

    /**
     * The fields are package-private, so other classes in com.veldalor.wms.bean can read and write
     * them without the accessors.
     */
    String STO_ID;
    String GROUP_ID;
    String COUNT_ID;
    String STORAGE_ID;
    String COUNT_MAN;

    /**
     * The id and display-name fields for the same person are stored independently, so setting
     * COUNT_MAN does not update COUNT_MAN_NAME, and likewise for CONFIRM_MAN.
     */
    String COUNT_MAN_NAME;
    String PLAN_MAN;
    String PLAN_DATE;
    String COUNT_TYPE;
    String CREATE_TYPE;
    String COUNT_STATUS;
    String GENERAL_AGENT;
    String SUPPLIER_ID;

    /**
     * GOODS_ID_LIST is a single String, so several goods ids have to be packed into one text value
     * by the caller.
     */
    String COUNT_RANGE;
    String GOODS_ID_LIST;

    /**
     * Nothing in this class links the confirmation fields to COUNT_STATUS; each is set and read on
     * its own.
     */
    String CONFIRM_MAN;
    String CONFIRM_MAN_NAME;
    String CONFIRM_DATE;

    /**
     * The accessors are declared in a different order from the fields but match them one to one by
     * name.
     */
    public String getSTO_ID() {
        return STO_ID;
    }

    /**
     * The setters store the value as given, including null, with no checks.
     */
    public void setSTO_ID(String STO_ID) {
        this.STO_ID = STO_ID;
    }

    public String getCONFIRM_MAN() {
        return CONFIRM_MAN;
    }

    public void setCONFIRM_MAN(String CONFIRM_MAN) {
        this.CONFIRM_MAN = CONFIRM_MAN;
    }

    public String getCONFIRM_MAN_NAME() {
        return CONFIRM_MAN_NAME;
    }

    public void setCONFIRM_MAN_NAME(String CONFIRM_MAN_NAME) {
        this.CONFIRM_MAN_NAME = CONFIRM_MAN_NAME;
    }

    public String getCONFIRM_DATE() {
        return CONFIRM_DATE;
    }

    public void setCONFIRM_DATE(String CONFIRM_DATE) {
        this.CONFIRM_DATE = CONFIRM_DATE;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getCOUNT_ID() {
        return COUNT_ID;
    }

    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getCOUNT_MAN() {
        return COUNT_MAN;
    }

    public void setCOUNT_MAN(String COUNT_MAN) {
        this.COUNT_MAN = COUNT_MAN;
    }

    public String getCOUNT_MAN_NAME() {
        return COUNT_MAN_NAME;
    }

    public void setCOUNT_MAN_NAME(String COUNT_MAN_NAME) {
        this.COUNT_MAN_NAME = COUNT_MAN_NAME;
    }

    public String getPLAN_MAN() {
        return PLAN_MAN;
    }

    public void setPLAN_MAN(String PLAN_MAN) {
        this.PLAN_MAN = PLAN_MAN;
    }

    public String getPLAN_DATE() {
        return PLAN_DATE;
    }

    public void setPLAN_DATE(String PLAN_DATE) {
        this.PLAN_DATE = PLAN_DATE;
    }

    public String getCOUNT_TYPE() {
        return COUNT_TYPE;
    }

    public void setCOUNT_TYPE(String COUNT_TYPE) {
        this.COUNT_TYPE = COUNT_TYPE;
    }

    public String getCREATE_TYPE() {
        return CREATE_TYPE;
    }

    public void setCREATE_TYPE(String CREATE_TYPE) {
        this.CREATE_TYPE = CREATE_TYPE;
    }

    public String getCOUNT_STATUS() {
        return COUNT_STATUS;
    }

    public void setCOUNT_STATUS(String COUNT_STATUS) {
        this.COUNT_STATUS = COUNT_STATUS;
    }

    public String getGENERAL_AGENT() {
        return GENERAL_AGENT;
    }

    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public String getCOUNT_RANGE() {
        return COUNT_RANGE;
    }

    public void setCOUNT_RANGE(String COUNT_RANGE) {
        this.COUNT_RANGE = COUNT_RANGE;
    }

    public String getGOODS_ID_LIST() {
        return GOODS_ID_LIST;
    }

    public void setGOODS_ID_LIST(String GOODS_ID_LIST) {
        this.GOODS_ID_LIST = GOODS_ID_LIST;
    }
}
