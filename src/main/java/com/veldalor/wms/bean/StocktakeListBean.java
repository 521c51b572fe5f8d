/*
 * Carries one stocktake plan's identifier, flag and range as Strings. Gson uses these field names
 * as JSON keys. The @Expose marks matter only when Gson is built to skip fields without that
 * annotation, and all three fields carry it.
 */
package com.veldalor.wms.bean;

import com.google.gson.annotations.Expose;

/**
 * 盘点计划单  盘点
 *
 */
public class StocktakeListBean {
    @Expose
    private String COUNT_ID;
    @Expose
    private String CFLAG;
    @Expose
    private String COUNT_RANGE;

    //盘点范围
    public String getCOUNT_RANGE() {
        return COUNT_RANGE;
    }

    public void setCOUNT_RANGE(String COUNT_RANGE) {
        this.COUNT_RANGE = COUNT_RANGE;
    }

    public String getCOUNT_ID() {
        return COUNT_ID;
    }

    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
    }

    public String getCFLAG() {
        return CFLAG;
    }

    public void setCFLAG(String CFLAG) {
        this.CFLAG = CFLAG;
    }

}
