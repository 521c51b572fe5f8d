/*
 * Holds the parameters for creating a count sheet, all as package-access Strings with plain
 * getters and setters. Nothing is checked, so unset values read null.
 */
package com.veldalor.wms.bean;

public class CreateCheckOrderParamsBean {
    //生成盘点单
    String COUNT_ID;//盘点单号
    String GROUP_ID;//组织
    String STORAGE_ID;//仓库
    String GENERAL_AGENT;//经手人
    String SUPPLIER_ID;//供应商

    /**
     * Holds the goods identifiers as one String. This class does not split, trim or check it, so
     * the format is left entirely to whoever sets it.
     */
    String GOODS_ID_LIST;

    public String getGOODS_ID_LIST() {
        return GOODS_ID_LIST;
    }

    public void setGOODS_ID_LIST(String GOODS_ID_LIST) {
        this.GOODS_ID_LIST = GOODS_ID_LIST;
    }

    public String getCOUNT_ID() {
        return COUNT_ID;
    }

    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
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
}
