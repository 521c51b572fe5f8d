/*
 * Holds twelve string properties for one record, including three *_SUM values, each reached
 * through a getter and a setter that store the value as given. No method here adds anything up, so
 * STO_NUM_SUM, BUY_NUM_SUM and ZENGPIN_NUM_SUM are only as consistent with other data as the
 * caller makes them.
 */
package com.veldalor.wms.bean;

public class Str_mStorageLotModel {
    /**
     * Because this is stored as text, a value such as "12" must be parsed before it is compared
     * with BUY_NUM_SUM, since comparing the strings would order "12" before "9".
     */
    private String STO_NUM_SUM; //实收数量合计
    private String OPERATORID; //操作员
    private String LOT_ID; // 批次编号
    private String STO_ID; // 入库单编号
    private String SUPPLIER_ID; // 供应商编号
    /**
     * OPERATEDATE is a plain string with no enforced format, so sorting or comparing dates depends
     * entirely on the format the caller supplies.
     */
    private String OPERATEDATE; //操作时间
    private String GROUP_ID; //组织部门编号
    private String GENERAL_AGENT; //一代
    private String NOTICE_ID; //入库通知单编号
    private String TYPE; //单据类型
    private String BUY_NUM_SUM;  //需求数量合计
    private String ZENGPIN_NUM_SUM; //实赠数量合计



    public String getSTO_NUM_SUM() {
        return STO_NUM_SUM;
    }

    public void setSTO_NUM_SUM(String STO_NUM_SUM) {
        this.STO_NUM_SUM = STO_NUM_SUM;
    }

    public String getOPERATORID() {
        return OPERATORID;
    }

    public void setOPERATORID(String OPERATORID) {
        this.OPERATORID = OPERATORID;
    }

    public String getLOT_ID() {
        return LOT_ID;
    }

    public void setLOT_ID(String LOT_ID) {
        this.LOT_ID = LOT_ID;
    }

    public String getSTO_ID() {
        return STO_ID;
    }

    public void setSTO_ID(String STO_ID) {
        this.STO_ID = STO_ID;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public String getOPERATEDATE() {
        return OPERATEDATE;
    }

    public void setOPERATEDATE(String OPERATEDATE) {
        this.OPERATEDATE = OPERATEDATE;
    }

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

    public String getNOTICE_ID() {
        return NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getBUY_NUM_SUM() {
        return BUY_NUM_SUM;
    }

    public void setBUY_NUM_SUM(String BUY_NUM_SUM) {
        this.BUY_NUM_SUM = BUY_NUM_SUM;
    }

    public String getZENGPIN_NUM_SUM() {
        return ZENGPIN_NUM_SUM;
    }

    public void setZENGPIN_NUM_SUM(String ZENGPIN_NUM_SUM) {
        this.ZENGPIN_NUM_SUM = ZENGPIN_NUM_SUM;
    }
}
