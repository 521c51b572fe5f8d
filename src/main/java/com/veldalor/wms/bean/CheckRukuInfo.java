/*
 * Carries one record's header values as private fields, each paired with a getter and setter that
 * only copy the value in or out. Numeric totals and counts are doubles, dates and people are plain
 * strings, and one boolean flag plus a row number hold per-row list state. No method reads any
 * field other than its own, so nothing enforces consistency between totals, states or dates. Unset
 * fields keep Java defaults: null, 0.0, 0 or false.
 */
package com.veldalor.wms.bean;

/**
 * Without equals or hashCode, instances compare by identity only. Two headers with the same
 * WAREHOUSING_ID stay distinct in collections.
 */
public class CheckRukuInfo {
    /**
     * The detail class also has a WAREHOUSING_ID string, but neither class refers to the other, so
     * any matching between them is done by callers.
     */
    private String WAREHOUSING_ID;
    private String PURCHASE_ID;
    private String PROVIDER_ID;
    private String PROVIDER_NAME;
    /**
     * This is a double, so an int count from elsewhere widens exactly: 5 becomes 5.0. A fraction
     * such as 2.5 is also accepted, because nothing restricts it to whole numbers.
     */
    private double AMOUNT;
    private double TOTAL_VOLUME;
    private double TOTAL_ROUGH_WEIGHT;
    private double TOTAL_NET_WEIGH;
    /**
     * This total is a double, whereas the detail class stores its TOTAL_MONEY as a float. A float
     * copied in keeps its rounding, so 123456.78f arrives as 123456.78125.
     */
    private double TOTAL_MONEY;
    private double WARE_COUNT;//入库单下所有订单的总箱数
    /**
     * Counts are stored as doubles, so a count of 3 prints as "3.0" through Double.toString. Code
     * that shows counts must format them to drop the decimal part.
     */
    private double SHELVES_COUNT;
    private String WAYBILL_ID;
    private String SHIPPERS;
    private String CARNO;
    private String DRIVER;
    private String CONFIRM_PERSON;
    private String CONFIRM_PERSON_NAME;
    /**
     * This date and the other date fields are unparsed strings. Comparing them as text orders them
     * chronologically only if every value uses the same year-first, fixed-width layout.
     */
    private String CONFIRM_DATE;
    private String EXPECTED_DELIVERY_DATE;
    private String END_DELIVERY_DATE;
    private String REAL_DELIVERY_DATE;
    private String RECIPIENTS;
    private String RECIPIENTS_NAME;
    private String CLASS_GROUP;
    private String WARE_DATE;
    private String SHELVES_DATE;
    private String RECORD_PERSON;
    private String RECORD_PERSON_NAME;
    private String RECORD_DATE;
    private String CLOSE_PERSON;
    private String CLOSE_PERSON_NAME;
    private String CLOSE_DATE;
    private String CLOSE_REASON;
    private String ORDER_MODE;
    private String STORAGE_MODE;
    /**
     * Any text is accepted, since nothing checks it against a set of allowed states. Under
     * JavaBean rules getSTATE names the property "STATE": a name whose first two letters are
     * uppercase is left as is. In the detail class, getState gives the property "state" instead.
     */
    private String STATE;
    private String TRAY_STATE;
    private String DISPATCHING_STATE;
    private String REMARK;
    /**
     * A never-set count reads back as 0.0, the same as a real zero, so "unknown" and "none" look
     * alike to readers of this field.
     */
    private double PALLET_COUNT;
    private double PURCHASE_COUNT;
    private double ACCE_NUM;//入库单下所有订单的验收总件数
    /**
     * The setters do not compare this with ACCE_NUM or TOTAL_NUM, so a value larger than either
     * one is stored without complaint.
     */
    private double PASS_NUM;
    private String STORAGE_ID;
    private String STORAGE_NAME;
    /**
     * A plain double with no link to AMOUNT or the counts above. Callers must keep any relation
     * between them themselves.
     */
    private double TOTAL_NUM;/*货物总件数*/
    private String DOCUMENT_PERSON_ID;
    private String DOCUMENT_PERSON;
    private String DOCUMENT_TIME;
    /**
     * Stored and returned as given; the class neither splits nor looks up this identifier.
     */
    private String GROUP_ID;

    /**
     * The default is false, so a new instance starts out unchecked. The accessors isCheck/setCheck
     * give the JavaBean property "check", while a mapper that works by field name sees "IsCheck".
     */
    private boolean IsCheck;//用于APP复选框
    /**
     * Defaults to 0 until set. Nothing in the class assigns it or keeps it unique across
     * instances.
     */
    private int ROWNO;//行号
    private String ORDER_DATE;//入库单的订单时间

    public String getORDER_DATE() {
        return ORDER_DATE;
    }

    public void setORDER_DATE(String ORDER_DATE) {
        this.ORDER_DATE = ORDER_DATE;
    }

    public int getROWNO() {
        return ROWNO;
    }

    public void setROWNO(int ROWNO) {
        this.ROWNO = ROWNO;
    }

    /**
     * The is prefix applies because the field is a primitive boolean, and the property name comes
     * from the accessor, not the field.
     */
    public boolean isCheck() {
        return IsCheck;
    }

    /**
     * The parameter and the field differ in name, so the assignment needs no this.
     */
    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public String getWAREHOUSING_ID() {
        return WAREHOUSING_ID;
    }

    public void setWAREHOUSING_ID(String WAREHOUSING_ID) {
        this.WAREHOUSING_ID = WAREHOUSING_ID;
    }

    public String getPURCHASE_ID() {
        return PURCHASE_ID;
    }

    public void setPURCHASE_ID(String PURCHASE_ID) {
        this.PURCHASE_ID = PURCHASE_ID;
    }

    public String getPROVIDER_ID() {
        return PROVIDER_ID;
    }

    public void setPROVIDER_ID(String PROVIDER_ID) {
        this.PROVIDER_ID = PROVIDER_ID;
    }

    public String getPROVIDER_NAME() {
        return PROVIDER_NAME;
    }

    public void setPROVIDER_NAME(String PROVIDER_NAME) {
        this.PROVIDER_NAME = PROVIDER_NAME;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public double getTOTAL_VOLUME() {
        return TOTAL_VOLUME;
    }

    public void setTOTAL_VOLUME(double TOTAL_VOLUME) {
        this.TOTAL_VOLUME = TOTAL_VOLUME;
    }

    public double getTOTAL_ROUGH_WEIGHT() {
        return TOTAL_ROUGH_WEIGHT;
    }

    public void setTOTAL_ROUGH_WEIGHT(double TOTAL_ROUGH_WEIGHT) {
        this.TOTAL_ROUGH_WEIGHT = TOTAL_ROUGH_WEIGHT;
    }

    public double getTOTAL_NET_WEIGH() {
        return TOTAL_NET_WEIGH;
    }

    public void setTOTAL_NET_WEIGH(double TOTAL_NET_WEIGH) {
        this.TOTAL_NET_WEIGH = TOTAL_NET_WEIGH;
    }

    public double getTOTAL_MONEY() {
        return TOTAL_MONEY;
    }

    public void setTOTAL_MONEY(double TOTAL_MONEY) {
        this.TOTAL_MONEY = TOTAL_MONEY;
    }

    public double getWARE_COUNT() {
        return WARE_COUNT;
    }

    public void setWARE_COUNT(double WARE_COUNT) {
        this.WARE_COUNT = WARE_COUNT;
    }

    public double getSHELVES_COUNT() {
        return SHELVES_COUNT;
    }

    public void setSHELVES_COUNT(double SHELVES_COUNT) {
        this.SHELVES_COUNT = SHELVES_COUNT;
    }

    public String getWAYBILL_ID() {
        return WAYBILL_ID;
    }

    public void setWAYBILL_ID(String WAYBILL_ID) {
        this.WAYBILL_ID = WAYBILL_ID;
    }

    public String getSHIPPERS() {
        return SHIPPERS;
    }

    public void setSHIPPERS(String SHIPPERS) {
        this.SHIPPERS = SHIPPERS;
    }

    public String getCARNO() {
        return CARNO;
    }

    public void setCARNO(String CARNO) {
        this.CARNO = CARNO;
    }

    public String getDRIVER() {
        return DRIVER;
    }

    public void setDRIVER(String DRIVER) {
        this.DRIVER = DRIVER;
    }

    public String getCONFIRM_PERSON() {
        return CONFIRM_PERSON;
    }

    public void setCONFIRM_PERSON(String CONFIRM_PERSON) {
        this.CONFIRM_PERSON = CONFIRM_PERSON;
    }

    public String getCONFIRM_PERSON_NAME() {
        return CONFIRM_PERSON_NAME;
    }

    public void setCONFIRM_PERSON_NAME(String CONFIRM_PERSON_NAME) {
        this.CONFIRM_PERSON_NAME = CONFIRM_PERSON_NAME;
    }

    public String getCONFIRM_DATE() {
        return CONFIRM_DATE;
    }

    public void setCONFIRM_DATE(String CONFIRM_DATE) {
        this.CONFIRM_DATE = CONFIRM_DATE;
    }

    public String getEXPECTED_DELIVERY_DATE() {
        return EXPECTED_DELIVERY_DATE;
    }

    public void setEXPECTED_DELIVERY_DATE(String EXPECTED_DELIVERY_DATE) {
        this.EXPECTED_DELIVERY_DATE = EXPECTED_DELIVERY_DATE;
    }

    public String getEND_DELIVERY_DATE() {
        return END_DELIVERY_DATE;
    }

    public void setEND_DELIVERY_DATE(String END_DELIVERY_DATE) {
        this.END_DELIVERY_DATE = END_DELIVERY_DATE;
    }

    public String getREAL_DELIVERY_DATE() {
        return REAL_DELIVERY_DATE;
    }

    public void setREAL_DELIVERY_DATE(String REAL_DELIVERY_DATE) {
        this.REAL_DELIVERY_DATE = REAL_DELIVERY_DATE;
    }

    public String getRECIPIENTS() {
        return RECIPIENTS;
    }

    public void setRECIPIENTS(String RECIPIENTS) {
        this.RECIPIENTS = RECIPIENTS;
    }

    public String getRECIPIENTS_NAME() {
        return RECIPIENTS_NAME;
    }

    public void setRECIPIENTS_NAME(String RECIPIENTS_NAME) {
        this.RECIPIENTS_NAME = RECIPIENTS_NAME;
    }

    public String getCLASS_GROUP() {
        return CLASS_GROUP;
    }

    public void setCLASS_GROUP(String CLASS_GROUP) {
        this.CLASS_GROUP = CLASS_GROUP;
    }

    public String getWARE_DATE() {
        return WARE_DATE;
    }

    public void setWARE_DATE(String WARE_DATE) {
        this.WARE_DATE = WARE_DATE;
    }

    public String getSHELVES_DATE() {
        return SHELVES_DATE;
    }

    public void setSHELVES_DATE(String SHELVES_DATE) {
        this.SHELVES_DATE = SHELVES_DATE;
    }

    public String getRECORD_PERSON() {
        return RECORD_PERSON;
    }

    public void setRECORD_PERSON(String RECORD_PERSON) {
        this.RECORD_PERSON = RECORD_PERSON;
    }

    public String getRECORD_PERSON_NAME() {
        return RECORD_PERSON_NAME;
    }

    public void setRECORD_PERSON_NAME(String RECORD_PERSON_NAME) {
        this.RECORD_PERSON_NAME = RECORD_PERSON_NAME;
    }

    public String getRECORD_DATE() {
        return RECORD_DATE;
    }

    public void setRECORD_DATE(String RECORD_DATE) {
        this.RECORD_DATE = RECORD_DATE;
    }

    public String getCLOSE_PERSON() {
        return CLOSE_PERSON;
    }

    public void setCLOSE_PERSON(String CLOSE_PERSON) {
        this.CLOSE_PERSON = CLOSE_PERSON;
    }

    public String getCLOSE_PERSON_NAME() {
        return CLOSE_PERSON_NAME;
    }

    public void setCLOSE_PERSON_NAME(String CLOSE_PERSON_NAME) {
        this.CLOSE_PERSON_NAME = CLOSE_PERSON_NAME;
    }

    public String getCLOSE_DATE() {
        return CLOSE_DATE;
    }

    public void setCLOSE_DATE(String CLOSE_DATE) {
        this.CLOSE_DATE = CLOSE_DATE;
    }

    public String getCLOSE_REASON() {
        return CLOSE_REASON;
    }

    public void setCLOSE_REASON(String CLOSE_REASON) {
        this.CLOSE_REASON = CLOSE_REASON;
    }

    public String getORDER_MODE() {
        return ORDER_MODE;
    }

    public void setORDER_MODE(String ORDER_MODE) {
        this.ORDER_MODE = ORDER_MODE;
    }

    public String getSTORAGE_MODE() {
        return STORAGE_MODE;
    }

    public void setSTORAGE_MODE(String STORAGE_MODE) {
        this.STORAGE_MODE = STORAGE_MODE;
    }

    /**
     * Returns whatever text was last set, or null if it was never set.
     */
    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getTRAY_STATE() {
        return TRAY_STATE;
    }

    public void setTRAY_STATE(String TRAY_STATE) {
        this.TRAY_STATE = TRAY_STATE;
    }

    public String getDISPATCHING_STATE() {
        return DISPATCHING_STATE;
    }

    public void setDISPATCHING_STATE(String DISPATCHING_STATE) {
        this.DISPATCHING_STATE = DISPATCHING_STATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public double getPALLET_COUNT() {
        return PALLET_COUNT;
    }

    public void setPALLET_COUNT(double PALLET_COUNT) {
        this.PALLET_COUNT = PALLET_COUNT;
    }

    public double getPURCHASE_COUNT() {
        return PURCHASE_COUNT;
    }

    public void setPURCHASE_COUNT(double PURCHASE_COUNT) {
        this.PURCHASE_COUNT = PURCHASE_COUNT;
    }

    public double getACCE_NUM() {
        return ACCE_NUM;
    }

    public void setACCE_NUM(double ACCE_NUM) {
        this.ACCE_NUM = ACCE_NUM;
    }

    public double getPASS_NUM() {
        return PASS_NUM;
    }

    public void setPASS_NUM(double PASS_NUM) {
        this.PASS_NUM = PASS_NUM;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getSTORAGE_NAME() {
        return STORAGE_NAME;
    }

    public void setSTORAGE_NAME(String STORAGE_NAME) {
        this.STORAGE_NAME = STORAGE_NAME;
    }

    /**
     * Returns the raw double. Callers needing a whole count must round it, for example with
     * Math.round(12.0), which gives 12.
     */
    public double getTOTAL_NUM() {
        return TOTAL_NUM;
    }

    public void setTOTAL_NUM(double TOTAL_NUM) {
        this.TOTAL_NUM = TOTAL_NUM;
    }

    public String getDOCUMENT_PERSON_ID() {
        return DOCUMENT_PERSON_ID;
    }

    public void setDOCUMENT_PERSON_ID(String DOCUMENT_PERSON_ID) {
        this.DOCUMENT_PERSON_ID = DOCUMENT_PERSON_ID;
    }

    public String getDOCUMENT_PERSON() {
        return DOCUMENT_PERSON;
    }

    public void setDOCUMENT_PERSON(String DOCUMENT_PERSON) {
        this.DOCUMENT_PERSON = DOCUMENT_PERSON;
    }

    public String getDOCUMENT_TIME() {
        return DOCUMENT_TIME;
    }

    public void setDOCUMENT_TIME(String DOCUMENT_TIME) {
        this.DOCUMENT_TIME = DOCUMENT_TIME;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }
}
