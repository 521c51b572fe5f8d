/*
 * Holds eight String parameters, among them a customer-type name, parent ID, status and supplier
 * ID, as a plain property bag. Setters store their values unchanged, and getters return them.
 */
package com.veldalor.wms.bean;

public class CustomerTypeAddParamsBean {

    private String OPERATORID;
    private String GROUP_ID;
    private String STORAGE_ID;
    private String STATUS;
    private String CUS_TYPE_NAME;
    /**
     * A plain String; nothing here checks that it names an existing type or that it differs from
     * the new type itself.
     */
    private String PARENT_ID;
    private String SUPPLIER_ID;
    private String GENERAL_AGENT;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCUS_TYPE_NAME() {
        return CUS_TYPE_NAME;
    }

    public void setCUS_TYPE_NAME(String CUS_TYPE_NAME) {
        this.CUS_TYPE_NAME = CUS_TYPE_NAME;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getOPERATORID() {
        return OPERATORID;
    }

    public void setOPERATORID(String OPERATORID) {
        this.OPERATORID = OPERATORID;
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

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }
}
