/*
 * Holds one goods line of a count sheet: identifiers, location names, book and counted quantities,
 * and status text, each in a private field with a plain getter and setter. None of the quantities
 * is computed from another, so values set separately stay as they were given. Unset Strings read
 * null and numbers read 0.
 */
package com.veldalor.wms.bean;

public class CreateCheckOrderGoodsBean {

    //生成盘点单

    private int SUM_SHELVES_NUM;//账面数
    /**
     * BARCODE, GOODS_ID and the other String fields accept any text, including null.
     */
    private String BARCODE;//条码
    private String COUNT_ID;// 盘点单号
    private String GOODS_ID;//商品id
    private String GOODS_NAME;//商品名称
    private String STO_AREA;//库区
    private String STO_AREA_NAME;//库区名称
    private String STO_SEAT;//库位
    /**
     * BOOK_NUM (float) and SUM_SHELVES_NUM (int) carry the same inline label but are independent
     * fields. Setting one does not change the other.
     */
    private float BOOK_NUM;//账面数
    private float STO_NUM;//实存数
    /**
     * Held as text, so only the values listed in the inline comment are meaningful, but none is
     * enforced. "5" or null is stored just the same.
     */
    private String STATUS;//0 未盘点 1已盘点 2 已审核
    /**
     * DIFF_NUM is not computed from BOOK_NUM and STO_NUM. With BOOK_NUM 10 and STO_NUM 8, DIFF_NUM
     * still reads 0 until it is set explicitly.
     */
    private int DIFF_NUM;//被盘点的商品库存数量与前一次盘点商品数量的增减值显示[商品盘点的增减值显示]
    private String STO_ID;//库存盘点表主键
    /**
     * LOSS is an int set only through its setter, not derived from the other quantities here.
     */
    private int LOSS;//生成盈亏单商品数量
    private String GROUP_ID;//组织
    private String STORAGE_NAME;//仓库名称
    private String AREA_NAME;//分区名称
    private String LOCATION_NAME;//库位名称
    private String AREA_ID;//分区ID
    private String LOCATION_ID;//库位ID
    private String SUPPLIER_ID; //供应商
    /**
     * Any text is accepted. Nothing here checks or interprets it.
     */
    private String CHECK_REDCOLOR; //红色背景标记

    public String getCHECK_REDCOLOR() {
        return CHECK_REDCOLOR;
    }

    public void setCHECK_REDCOLOR(String CHECK_REDCOLOR) {
        this.CHECK_REDCOLOR = CHECK_REDCOLOR;
    }

    public String getBARCODE() {
        return BARCODE;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public String getCOUNT_ID() {
        return COUNT_ID;
    }

    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
    }

    public String getGOODS_ID() {
        return GOODS_ID;
    }

    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
    }

    public String getGOODS_NAME() {
        return GOODS_NAME;
    }

    public void setGOODS_NAME(String GOODS_NAME) {
        this.GOODS_NAME = GOODS_NAME;
    }

    public String getSTO_AREA() {
        return STO_AREA;
    }

    public void setSTO_AREA(String STO_AREA) {
        this.STO_AREA = STO_AREA;
    }

    public String getSTO_AREA_NAME() {
        return STO_AREA_NAME;
    }

    public void setSTO_AREA_NAME(String STO_AREA_NAME) {
        this.STO_AREA_NAME = STO_AREA_NAME;
    }

    public String getSTO_SEAT() {
        return STO_SEAT;
    }

    public void setSTO_SEAT(String STO_SEAT) {
        this.STO_SEAT = STO_SEAT;
    }

    public float getBOOK_NUM() {
        return BOOK_NUM;
    }

    public void setBOOK_NUM(float BOOK_NUM) {
        this.BOOK_NUM = BOOK_NUM;
    }

    public float getSTO_NUM() {
        return STO_NUM;
    }

    public void setSTO_NUM(float STO_NUM) {
        this.STO_NUM = STO_NUM;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public int getDIFF_NUM() {
        return DIFF_NUM;
    }

    public void setDIFF_NUM(int DIFF_NUM) {
        this.DIFF_NUM = DIFF_NUM;
    }

    public String getSTO_ID() {
        return STO_ID;
    }

    public void setSTO_ID(String STO_ID) {
        this.STO_ID = STO_ID;
    }

    public int getLOSS() {
        return LOSS;
    }

    public void setLOSS(int LOSS) {
        this.LOSS = LOSS;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    /**
     * An int, unlike the float BOOK_NUM, so a fractional quantity cannot be stored here.
     */
    public int getSUM_SHELVES_NUM() {
        return SUM_SHELVES_NUM;
    }

    public void setSUM_SHELVES_NUM(int SUM_SHELVES_NUM) {
        this.SUM_SHELVES_NUM = SUM_SHELVES_NUM;
    }



    public String getSTORAGE_NAME() {
        return STORAGE_NAME;
    }

    public void setSTORAGE_NAME(String STORAGE_NAME) {
        this.STORAGE_NAME = STORAGE_NAME;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getLOCATION_NAME() {
        return LOCATION_NAME;
    }

    public void setLOCATION_NAME(String LOCATION_NAME) {
        this.LOCATION_NAME = LOCATION_NAME;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }
}
