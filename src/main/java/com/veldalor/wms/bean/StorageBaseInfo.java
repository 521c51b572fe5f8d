package com.veldalor.wms.bean;

/**
 * 仓库实体
 */
public class StorageBaseInfo {
    /**
     * The fields are package-private with setters only, so code outside com.veldalor.wms.bean can
     * write them but cannot read them.
     */
    String STORAGE_ID;//仓库id

    String SUPPLIER_ID;
    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    String GENERAL_AGENT;
    String GROUP_ID;
}
