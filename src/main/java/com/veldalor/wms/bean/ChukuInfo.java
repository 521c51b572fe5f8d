/*
 * Holds the header values of one document, all as Strings, with a getter and setter for each field
 * and no checks or conversions. Three fields start with preset text: STORAGE_MODE and ORDER_MODE
 * are "0", and STATE is "1". A new object carries those values until a setter replaces them, and
 * every other field starts null. Amounts and counts such as TOTAL_MONEY and PURCHASE_COUNT are
 * kept as text, so callers must format them when writing and parse them when reading.
 */
package com.veldalor.wms.bean;

public class ChukuInfo {


    /**
     STORAGE_ID(仓库id)
     REMARK(备注)
     SUPPLIER_ID(供应商id)
     GENERAL_AGENT(经手人)
     COM_DPC(单位状态)
     Com_id(单位id)
     GROUP_ID(所属组织)
     ORDER_DATE(单据日期)
     RECIPIENTS(领货人)
     TOTAL_MONEY(出库金额)
     PURCHASE_COUNT(出库数量总和)
     ORDER_MODE(订单类型)
     STORAGE_MODE(单据类型)
     RECORD_PERSON(制单人)
     RECORD_DATE(制单时间)
     STATE(状态)
     */

    String GROUP_ID;
    /**
     * Fields have package access, so other code in this package can read or write them directly
     * without going through the setters.
     */
    String RECIPIENTS;
    String Com_id;
    String GENERAL_AGENT;
    String RECORD_DATE;

    String COM_DPC;
    String TOTAL_MONEY;
    String STORAGE_ID;
    /**
     * This preset, together with those on ORDER_MODE and STATE, is applied when the object is
     * built. Setting null through a setter clears it.
     */
    String STORAGE_MODE="0";
    String ORDER_DATE;
    String SUPPLIER_ID;
    String REMARK;
    String RECORD_PERSON;
    String ORDER_MODE="0";
    String PURCHASE_COUNT;
    String STATE= "1";

    public String getRECORD_DATE() {
        return RECORD_DATE;
    }

    public void setRECORD_DATE(String RECORD_DATE) {
        this.RECORD_DATE = RECORD_DATE;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getGENERAL_AGENT() {
        return GENERAL_AGENT;
    }

    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }

    /**
     * A second accessor pair for the same SUPPLIER_ID field as getSUPPLIER_ID and setSUPPLIER_ID.
     * A value written through either pair is read through both, so the two names can never hold
     * different values.
     */
    public String getSupplier_id() {
        return SUPPLIER_ID;
    }

    public void setSupplier_id(String supplier_id) {
        this.SUPPLIER_ID = supplier_id;
    }

    public String getCOM_DPC() {
        return COM_DPC;
    }

    public void setCOM_DPC(String COM_DPC) {
        this.COM_DPC = COM_DPC;
    }

    public String getCom_id() {
        return Com_id;
    }

    public void setCom_id(String com_id) {
        Com_id = com_id;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getRECIPIENTS() {
        return RECIPIENTS;
    }

    public void setRECIPIENTS(String RECIPIENTS) {
        this.RECIPIENTS = RECIPIENTS;
    }

    public String getPURCHASE_COUNT() {
        return PURCHASE_COUNT;
    }

    public void setPURCHASE_COUNT(String PURCHASE_COUNT) {
        this.PURCHASE_COUNT = PURCHASE_COUNT;
    }


    public String getORDER_MODE() {
        return ORDER_MODE;
    }

    public void setORDER_MODE(String ORDER_MODE) {
        this.ORDER_MODE = ORDER_MODE;
    }

    /**
     * Returned exactly as stored. An empty or non-numeric string is not caught here.
     */
    public String getTOTAL_MONEY() {
        return TOTAL_MONEY;
    }

    public void setTOTAL_MONEY(String TOTAL_MONEY) {
        this.TOTAL_MONEY = TOTAL_MONEY;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getORDER_DATE() {
        return ORDER_DATE;
    }

    public void setORDER_DATE(String ORDER_DATE) {
        this.ORDER_DATE = ORDER_DATE;
    }

    public String getRECORD_PERSON() {
        return RECORD_PERSON;
    }

    public void setRECORD_PERSON(String RECORD_PERSON) {
        this.RECORD_PERSON = RECORD_PERSON;
    }



    public String getSTORAGE_MODE() {
        return STORAGE_MODE;
    }

    public void setSTORAGE_MODE(String STORAGE_MODE) {
        this.STORAGE_MODE = STORAGE_MODE;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }







}
