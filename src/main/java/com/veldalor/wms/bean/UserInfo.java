/*
 * Holds five identifier strings for a user, each stored and returned as given with no checks, so
 * each stays null until its setter runs.
 */
package com.veldalor.wms.bean;

/**
 * Every field here is a String, while UnsalableReportInfo.Result types Group_id, GENERAL_AGENT,
 * SUPPLIER_ID and COM_ID as Object, so copying values between the two needs a conversion.
 */
public class UserInfo {
    private String GROUP_ID;
    private String GENERAL_AGENT;
    private String SUPPLIER_ID;
    private String COM_ID;
    private String STORAGE_ID;//所属仓库

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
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

    public String getCOM_ID() {
        return COM_ID;
    }

    public void setCOM_ID(String COM_ID) {
        this.COM_ID = COM_ID;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }
}
