/*
 * Holds a storage id with its supplier, general-agent and group links as four Strings. Plain
 * getters and setters read and write them without checks. Unlike StorageBaseInfo, which has
 * setters only, this class also has public getters. Every field is null until set.
 */
package com.veldalor.wms.bean;

public class StorageInfo {
    private   String SUPPLIER_ID;
    private   String GENERAL_AGENT;
    private String STORAGE_ID;
    private String GROUP_ID;

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public String getGENERAL_AGENT() {
        return GENERAL_AGENT;
    }

    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }
}
