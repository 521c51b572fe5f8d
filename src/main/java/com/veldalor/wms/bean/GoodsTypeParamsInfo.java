/*
 * Carries five string parameters with getters and setters, none defaulted, so each stays null
 * until set. Unlike GoodsTypeInfo.Result, PARENT_ID here starts null rather than "00".
 */
package com.veldalor.wms.bean;

public class GoodsTypeParamsInfo {
    private String GENERAL_AGENT;
    private String PARENT_ID;
    private String STORAGE_ID;
    /**
     * Spelled in mixed case, unlike the other fields, and its accessors getGroup_id and
     * setGroup_id follow that spelling.
     */
    private String Group_id;
    private String SUPPLIER_ID;

    public String getGENERAL_AGENT() {
        return GENERAL_AGENT;
    }

    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getGroup_id() {
        return Group_id;
    }

    public void setGroup_id(String group_id) {
        Group_id = group_id;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }
}
