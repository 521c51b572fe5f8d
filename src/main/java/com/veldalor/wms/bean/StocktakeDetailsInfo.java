/*
 * Carries one line of a stocktake: the count, goods, area and seat identifiers as Strings, plus
 * book, counted, difference and loss quantities as doubles. Every accessor only reads or writes
 * its own field, so values pass through exactly as set. Nothing here computes one quantity from
 * another, and no method checks the status.
 */
package com.veldalor.wms.bean;

/**
 * 盘点  盘点详情
 *
 */


public class StocktakeDetailsInfo {
    private String BARCODE;

    public String getBARCODE() {
        return BARCODE;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    //盘点单据号
    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
    }

    public String getCOUNT_ID() {
        return this.COUNT_ID;
    }

    private String COUNT_ID;

    /************盘点商品************/
    //商品编号
    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
    }

    public String getGOODS_ID() {
        return this.GOODS_ID;
    }

    private String GOODS_ID;

    //商品名称
    public void setGOODS_NAME(String GOODS_NAME) {
        this.GOODS_NAME = GOODS_NAME;
    }

    public String getGOODS_NAME() {
        return this.GOODS_NAME;
    }

    private String GOODS_NAME;


    /************盘点区域************/
    //仓库区域
    public void setSTO_AREA(String STO_AREA) {
        this.STO_AREA = STO_AREA;
    }

    public String getSTO_AREA() {
        return this.STO_AREA;
    }

    private String STO_AREA;

    //仓区名称
    public void setSTO_AREA_NAME(String STO_AREA_NAME) {
        this.STO_AREA_NAME = STO_AREA_NAME;
    }

    public String getSTO_AREA_NAME() {
        return this.STO_AREA_NAME;
    }

    private String STO_AREA_NAME;

    /************货位数************/
    //货位
    public void setSTO_SEAT(String STO_SEAT) {
        this.STO_SEAT = STO_SEAT;
    }

    public String getSTO_SEAT() {
        return this.STO_SEAT;
    }

    private String STO_SEAT;

    //账面数
    public void setBOOK_NUM(double BOOK_NUM) {
        this.BOOK_NUM = BOOK_NUM;
    }

    public double getBOOK_NUM() {
        return this.BOOK_NUM;
    }

    /**
     * BOOK_NUM, STO_NUM, DIFF_NUM and LOSS are primitive doubles. A value never set reads 0.0, so
     * a missing quantity looks the same as a real zero.
     */
    private double BOOK_NUM;

    //实盘数
    public void setSTO_NUM(double STO_NUM) {
        this.STO_NUM = STO_NUM;
    }

    public double getSTO_NUM() {
        return this.STO_NUM;
    }

    private double STO_NUM;

    //是否盘点  0 未盘点  1 已盘点
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS() {
        return this.STATUS;
    }

    /**
     * Held as a String, not a number or boolean, so any check of whether the line was counted must
     * compare text such as "1".
     */
    private String STATUS;

    //盈余差异
    public void setDIFF_NUM(double DIFF_NUM) {
        this.DIFF_NUM = DIFF_NUM;
    }

    public double getDIFF_NUM() {
        return this.DIFF_NUM;
    }

    /**
     * Not derived from BOOK_NUM and STO_NUM. With BOOK_NUM set to 10 and STO_NUM set to 8,
     * getDIFF_NUM() still returns 0.0 until setDIFF_NUM is called.
     */
    private double DIFF_NUM;

    //盘点流水号
    public void setSTO_ID(String STO_ID) {
        this.STO_ID = STO_ID;
    }

    public String getSTO_ID() {
        return this.STO_ID;
    }

    private String STO_ID;


    //盘亏
    public void setLOSS(double LOSS) {
        this.LOSS = LOSS;
    }

    public double getLOSS() {
        return this.LOSS;
    }

    /**
     * Like DIFF_NUM, it is stored only as set. No sign rule or calculation links it to the other
     * quantities.
     */
    private double LOSS;

    /**
     * The explicit 0 matches Java's default for int. This counter changes only through setNum, and
     * nothing in the class increments it.
     */
    private int num = 0;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
