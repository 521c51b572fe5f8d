/*
 * Holds one row of a stocktake plan list: the plan identifier, warehouse, type, status, source,
 * origin and group, plus who planned, counted, confirmed and reviewed it, and when. Every field is
 * a String with a plain getter and setter, so dates and codes pass through as unparsed text.
 * Nothing in the class validates values, orders dates or ties an id to its display name, so any
 * such consistency depends on the code that fills the object.
 */
package com.veldalor.wms.bean;

/**
 * 盘点计划列表数据
 *
 */


public class StocktakeListInfo {
    private String COUNT_ID; //盘点计划单据

    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
    }

    public String getCOUNT_ID() {
        return this.COUNT_ID;
    }

    /**
     * All date fields here, including this one, are plain text. Their format is whatever the
     * source supplied, and comparing two of them compares strings, not times.
     */
    private String COUNT_DATE; //盘点时间

    public void setCOUNT_DATE(String COUNT_DATE) {
        this.COUNT_DATE = COUNT_DATE;
    }

    public String getCOUNT_DATE() {
        return this.COUNT_DATE;
    }

    /**
     * Each person appears twice, as an id here and as a name in the matching _NAME field. The same
     * holds for CONFIRM_MAN, PLAN_MAN and REVIEW_MAN. The two halves are set separately, and
     * nothing checks that a name belongs to its id.
     */
    private String COUNT_MAN;

    public void setCOUNT_MAN(String COUNT_MAN) {
        this.COUNT_MAN = COUNT_MAN;
    }

    public String getCOUNT_MAN() {
        return this.COUNT_MAN;
    }
    private String COUNT_MAN_NAME;  //盘点员的名字

    public void setCOUNT_MAN_NAME(String COUNT_MAN_NAME) {
        this.COUNT_MAN_NAME = COUNT_MAN_NAME;
    }

    public String getCOUNT_MAN_NAME() {
        return this.COUNT_MAN_NAME;
    }

    private String CONFIRM_MAN; //确认人

    public void setCONFIRM_MAN(String CONFIRM_MAN) {
        this.CONFIRM_MAN = CONFIRM_MAN;
    }

    public String getCONFIRM_MAN() {
        return this.CONFIRM_MAN;
    }
    private String CONFIRM_MAN_NAME;
    public void setCONFIRM_MAN_NAME(String CONFIRM_MAN_NAME) {
        this.CONFIRM_MAN_NAME = CONFIRM_MAN_NAME;
    }

    public String getCONFIRM_MAN_NAME() {
        return this.CONFIRM_MAN_NAME;
    }

    private String CONFIRM_DATE; //确认时间

    public void setCONFIRM_DATE(String CONFIRM_DATE) {
        this.CONFIRM_DATE = CONFIRM_DATE;
    }

    public String getCONFIRM_DATE() {
        return this.CONFIRM_DATE;
    }

    private String PLAN_MAN; //盘点计划人

    public void setPLAN_MAN(String PLAN_MAN) {
        this.PLAN_MAN = PLAN_MAN;
    }

    public String getPLAN_MAN() {
        return this.PLAN_MAN;
    }
    private String PLAN_MAN_NAME;
    public void setPLAN_MAN_NAME(String PLAN_MAN_NAME) {
        this.PLAN_MAN_NAME = PLAN_MAN_NAME;
    }

    public String getPLAN_MAN_NAME() {
        return this.PLAN_MAN_NAME;
    }

    private String PLAN_DATE; //盘点计划时间

    public void setPLAN_DATE(String PLAN_DATE) {
        this.PLAN_DATE = PLAN_DATE;
    }

    public String getPLAN_DATE() {
        return this.PLAN_DATE;
    }
    /**
     * No check ties this start to PLAN_DATE_END. A range whose end text precedes its start is
     * stored without complaint.
     */
    private String PLAN_DATE_STAR; //盘点范围 开始时间

    public void setPLAN_DATE_STAR(String PLAN_DATE_STAR) {
        this.PLAN_DATE_STAR = PLAN_DATE_STAR;
    }

    public String getPLAN_DATE_STAR() {
        return this.PLAN_DATE_STAR;
    }

    private String PLAN_DATE_END; //盘点范围  结束时间

    public void setPLAN_DATE_END(String PLAN_DATE_END) {
        this.PLAN_DATE_END = PLAN_DATE_END;
    }

    public String getPLAN_DATE_END() {
        return this.PLAN_DATE_END;
    }

    private String REVIEW_MAN; //审核人

    public void setREVIEW_MAN(String REVIEW_MAN) {
        this.REVIEW_MAN = REVIEW_MAN;
    }

    public String getREVIEW_MAN() {
        return this.REVIEW_MAN;
    }
    private String REVIEW_MAN_NAME;
    public void setREVIEW_MAN_NAME(String REVIEW_MAN_NAME) {
        this.REVIEW_MAN_NAME = REVIEW_MAN_NAME;
    }

    public String getREVIEW_MAN_NAME() {
        return this.REVIEW_MAN_NAME;
    }
    private String REVIEW_DATE; //审核时间

    public void setREVIEW_DATE(String REVIEW_DATE) {
        this.REVIEW_DATE = REVIEW_DATE;
    }

    public String getREVIEW_DATE() {
        return this.REVIEW_DATE;
    }
    private String STO_ID; //仓库代码

    public void setSTO_ID(String STO_ID) {
        this.STO_ID = STO_ID;
    }

    public String getSTO_ID() {
        return this.STO_ID;
    }
    private String STO_NAME; //仓库名称

    public void setSTO_NAME(String STO_NAME) {
        this.STO_NAME = STO_NAME;
    }

    public String getSTO_NAME() {
        return this.STO_NAME;
    }
    /**
     * Stored as an uncoded String. This class neither restricts nor interprets its values.
     */
    private String COUNT_TYPE; //盘点类型

    public void setCOUNT_TYPE(String COUNT_TYPE) {
        this.COUNT_TYPE = COUNT_TYPE;
    }

    public String getCOUNT_TYPE() {
        return this.COUNT_TYPE;
    }
    private String REMARK; //盘点备注

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREMARK() {
        return this.REMARK;
    }
    /**
     * Independent of COUNT_STATUS. Setting a reason here does not change the status, and clearing
     * the status leaves the reason in place.
     */
    private String COUNT_BACK; //审核回退原因

    public void setCOUNT_BACK(String COUNT_BACK) {
        this.COUNT_BACK = COUNT_BACK;
    }

    public String getCOUNT_BACK() {
        return this.COUNT_BACK;
    }

    private String COUNT_STATUS; //盘点状态
    public void setCOUNT_STATUS(String COUNT_STATUS) {
        this.COUNT_STATUS = COUNT_STATUS;
    }

    public String getCOUNT_STATUS() {
        return this.COUNT_STATUS;
    }

    /**
     * CREATE_TYPE and ORI_ID are set separately. Nothing requires ORI_ID to be present for any
     * particular CREATE_TYPE.
     */
    private String CREATE_TYPE; //盘点来源
    public void setCREATE_TYPE(String CREATE_TYPE) {
        this.CREATE_TYPE = CREATE_TYPE;
    }

    public String getCREATE_TYPE() {
        return this.CREATE_TYPE;
    }

    private String ORI_ID; //原单号
    public void setORI_ID(String ORI_ID) {
        this.ORI_ID = ORI_ID;
    }

    public String getORI_ID() {
        return this.ORI_ID;
    }

    /**
     * Spelled GROUP_ID here but Group_id in StaffBean. Moving the value between the two classes
     * therefore needs an explicit getter-to-setter copy rather than matching names.
     */
    private String GROUP_ID; //集团代码
    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getGROUP_ID() {
        return this.GROUP_ID;
    }

}
