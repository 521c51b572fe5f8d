/*
 * Carries one stock-adjustment line and its nested detail rows as plain properties that can be
 * read from and written to JSON through Gson. The Gson @Expose marks split the fields into two
 * groups. Under a Gson built to honor those marks, fields with a bare @Expose are both parsed and
 * written out. Fields marked serialize = false are still filled in when parsing but are left out
 * of any JSON produced from the object. The class and its nested type implement Serializable, and
 * Java serialization ignores @Expose and writes every field. No method computes or checks
 * anything: each setter stores its argument, and each getter returns it.
 */
package com.veldalor.wms.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CreateKCTZGoodsBean implements Serializable {

    @Expose(serialize = false)
    private String OPERATORID;
    @Expose
    private String AREA_ID;
    @Expose
    private String AREA_NAME;
    @Expose
    private String LOCATION_ID;
    @Expose
    private String LOCATION_NAME;
    @Expose
    private String GOODS_ID;
    @Expose
    private String GOODS_NAME;
    /**
     * Stored as a float, so a missing JSON key leaves 0.0. Whole counts above 16777216 lose
     * precision; for example, 16777217 is stored as 16777216.
     */
    @Expose
    private float LIST_INFO_COUNT;
    @Expose
    private String SUPPLIER_ID;
    @Expose(serialize = false)
    private String REMARK;

    /**
     * Parsed when present but never serialized. The setter keeps the caller's list reference
     * rather than a copy, so the caller's later changes to that list show through here.
     */
    @Expose(serialize = false)
    private List<LISTDETAILBean> LISTDETAIL;

    /**
     * Gson matches keys by exact field name, so Area_id and AREA_ID are separate JSON keys with
     * separate accessors, and setting one leaves the other untouched. The same holds for Area_name
     * and AREA_NAME, and for Loc_name and LOC_NAME.
     */
    @Expose(serialize = false)
    private String Area_id;
    @Expose(serialize = false)
    private String Area_name;
    /**
     * Unlike the mixed-case area fields above, the storage ID and storage name are written out as
     * well as read.
     */
    @Expose
    private String Storage_id;
    @Expose
    private String Storage_name;
    @Expose(serialize = false)
    private String Loc_name;
    @Expose(serialize = false)
    private String Production_date;
    @Expose(serialize = false)
    private String Goods_typeid;
    /**
     * LOC_ID and LOC_NAME are parse-only. In outgoing JSON the location travels only through
     * LOCATION_ID and LOCATION_NAME, which are exposed in both directions.
     */
    @Expose(serialize = false)
    private String LOC_ID;
    @Expose(serialize = false)
    private String LOC_NAME;
    /**
     * These three stock references are parse-only: a value set here stays in the object and in its
     * Java-serialized form, but never reaches JSON produced from it.
     */
    @Expose(serialize = false)
    private String StockDocctnumber;
    @Expose(serialize = false)
    private String StockPutinId;
    @Expose(serialize = false)
    private String StockId;

    /**
     LIST_ID (string): 盘库单号 ,
     LIST_INFO_GOODSID (string): 明细ID ,
     GOODS_ID (string): 商品ID ,
     GOODS_NAME (string): 商品名称 ,
     LOCATION_ID (string): 货位ID ,
     LOCATION_NAME (string): 货位名称 ,
     AREA_ID (string): 盘库区域 ,
     AREA_NAME (string): 地区名称 ,
     VERSION:版本号,
     OPERATORID (string): 制单人 ,
     Operatorname:制单人名字,
     OPERATEDATE (string): 制单时间 ,
     OLDCOUNT (float): 原数 ,
     NEWCOUNT (float): 新数 ,
     LIST_INFO_COUNT (float): 差数 ,
     loc_id;	货位ID,
     LOC_NAME:货位名称,
     SUPPLIER_ID (string): 厂商ID ,
     Production_date:生产日期,
     StockDocctnumber;	库存表ID,
     StockPutinId:入库单号,
     StockId;库存表,
     REMARK (string): 备注 ,*/

    public float getTotalUserNum() {
        // Returns a field that is declared further down, which Java allows. Because that field is
        // parse-only, its value comes only from parsed JSON or from setTotalUserNum, and it is
        // never written back as JSON.
        return totalUserNum;
    }

    public void setTotalUserNum(float totalUserNum) {
        this.totalUserNum = totalUserNum;
    }

    /**
     * LIST_ID and LIST_INFO_GOODSID are exposed in both directions. Together with the goods,
     * location, storage and count fields, they make up what JSON built from this bean contains.
     */
    @Expose
    private String LIST_ID;
    @Expose
    private String LIST_INFO_GOODSID;
    @Expose(serialize = false)
    private float totalUserNum;

    @Expose(serialize = false)
    private String VERSION;
    @Expose(serialize = false)
    private String Operatorname;
    @Expose(serialize = false)
    private String OPERATEDATE;
    /**
     * OLDCOUNT, NEWCOUNT and LIST_INFO_COUNT are stored independently, and no setter updates
     * another. For example, setting OLDCOUNT to 10 and NEWCOUNT to 7 leaves LIST_INFO_COUNT at
     * whatever value it last held, so a caller must set it too.
     */
    @Expose
    private float OLDCOUNT;
    @Expose
    private float NEWCOUNT;

    public String getLIST_ID() {
        return LIST_ID;
    }

    public void setLIST_ID(String LIST_ID) {
        this.LIST_ID = LIST_ID;
    }

    public String getLIST_INFO_GOODSID() {
        return LIST_INFO_GOODSID;
    }

    public void setLIST_INFO_GOODSID(String LIST_INFO_GOODSID) {
        this.LIST_INFO_GOODSID = LIST_INFO_GOODSID;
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

    public String getLOC_ID() {
        return LOC_ID;
    }

    public void setLOC_ID(String LOC_ID) {
        this.LOC_ID = LOC_ID;
    }

    public String getLoc_name() {
        return Loc_name;
    }

    public void setLoc_name(String loc_name) {
        Loc_name = loc_name;
    }

    public float getLIST_INFO_COUNT() {
        return LIST_INFO_COUNT;
    }

    public void setLIST_INFO_COUNT(float LIST_INFO_COUNT) {
        this.LIST_INFO_COUNT = LIST_INFO_COUNT;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getOPERATORID() {
        return OPERATORID;
    }

    public void setOPERATORID(String OPERATORID) {
        this.OPERATORID = OPERATORID;
    }

    public String getOperatorname() {
        return Operatorname;
    }

    public void setOperatorname(String operatorname) {
        Operatorname = operatorname;
    }

    public String getOPERATEDATE() {
        return OPERATEDATE;
    }

    public void setOPERATEDATE(String OPERATEDATE) {
        this.OPERATEDATE = OPERATEDATE;
    }

    public float getNEWCOUNT() {
        return NEWCOUNT;
    }

    public void setNEWCOUNT(float NEWCOUNT) {
        this.NEWCOUNT = NEWCOUNT;
    }

    public float getOLDCOUNT() {
        return OLDCOUNT;
    }

    public void setOLDCOUNT(float OLDCOUNT) {
        this.OLDCOUNT = OLDCOUNT;
    }

    public String getArea_id() {
        return Area_id;
    }

    public void setArea_id(String area_id) {
        Area_id = area_id;
    }

    public String getArea_name() {
        return Area_name;
    }

    public void setArea_name(String area_name) {
        Area_name = area_name;
    }

    public String getStorage_id() {
        return Storage_id;
    }

    public void setStorage_id(String storage_id) {
        Storage_id = storage_id;
    }

    public String getStorage_name() {
        return Storage_name;
    }

    public void setStorage_name(String storage_name) {
        Storage_name = storage_name;
    }

    public String getProduction_date() {
        return Production_date;
    }

    public void setProduction_date(String production_date) {
        Production_date = production_date;
    }

    public String getGoods_typeid() {
        return Goods_typeid;
    }

    public void setGoods_typeid(String goods_typeid) {
        Goods_typeid = goods_typeid;
    }

    public String getStockDocctnumber() {
        return StockDocctnumber;
    }

    public void setStockDocctnumber(String stockDocctnumber) {
        StockDocctnumber = stockDocctnumber;
    }

    public String getStockPutinId() {
        return StockPutinId;
    }

    public void setStockPutinId(String stockPutinId) {
        StockPutinId = stockPutinId;
    }

    public String getStockId() {
        return StockId;
    }

    public void setStockId(String stockId) {
        StockId = stockId;
    }

    public String getSUPPLIER_ID() {
        return SUPPLIER_ID;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(String LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public String getLOCATION_NAME() {
        return LOCATION_NAME;
    }

    public void setLOCATION_NAME(String LOCATION_NAME) {
        this.LOCATION_NAME = LOCATION_NAME;
    }

    public String getLOC_NAME() {
        return LOC_NAME;
    }

    public void setLOC_NAME(String LOC_NAME) {
        this.LOC_NAME = LOC_NAME;
    }

    /**
     * Returns null when the parsed JSON had no LISTDETAIL key and the setter was never called.
     */
    public List<LISTDETAILBean> getLISTDETAIL() {
        return LISTDETAIL;
    }

    public void setLISTDETAIL(List<LISTDETAILBean> LISTDETAIL) {
        this.LISTDETAIL = LISTDETAIL;
    }

    public static class LISTDETAILBean implements Serializable {

        private String LIST_ID;
        private String GOODS_ID;
        private String GOODS_NAME;
        private String PUTIN_ID;
        private String AREA_ID;
        private String AREA_NAME;
        private String LOCATION_ID;
        private String LOCATION_NAME;
        /**
         * As in the outer class, the three counts here are separate floats that no setter keeps in
         * step. Each defaults to 0.0 when never set.
         */
        private float OLDCOUNT;

        public String getLIST_ID() {
            return LIST_ID;
        }

        public void setLIST_ID(String LIST_ID) {
            this.LIST_ID = LIST_ID;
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

        public String getPUTIN_ID() {
            return PUTIN_ID;
        }

        public void setPUTIN_ID(String PUTIN_ID) {
            this.PUTIN_ID = PUTIN_ID;
        }

        public String getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(String AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public String getLOCATION_ID() {
            return LOCATION_ID;
        }

        public void setLOCATION_ID(String LOCATION_ID) {
            this.LOCATION_ID = LOCATION_ID;
        }

        public String getLOCATION_NAME() {
            return LOCATION_NAME;
        }

        public void setLOCATION_NAME(String LOCATION_NAME) {
            this.LOCATION_NAME = LOCATION_NAME;
        }

        public float getOLDCOUNT() {
            return OLDCOUNT;
        }

        public void setOLDCOUNT(float OLDCOUNT) {
            this.OLDCOUNT = OLDCOUNT;
        }

        public float getNEWCOUNT() {
            return NEWCOUNT;
        }

        public void setNEWCOUNT(float NEWCOUNT) {
            this.NEWCOUNT = NEWCOUNT;
        }

        public float getLIST_INFO_COUNT() {
            return LIST_INFO_COUNT;
        }

        public void setLIST_INFO_COUNT(float LIST_INFO_COUNT) {
            this.LIST_INFO_COUNT = LIST_INFO_COUNT;
        }

        public String getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(String SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getPRODUCTION_DATE() {
            return PRODUCTION_DATE;
        }

        public void setPRODUCTION_DATE(String PRODUCTION_DATE) {
            this.PRODUCTION_DATE = PRODUCTION_DATE;
        }

        public String getSTOCK_ID() {
            return STOCK_ID;
        }

        public void setSTOCK_ID(String STOCK_ID) {
            this.STOCK_ID = STOCK_ID;
        }

        /**
         * These six fields are declared after the accessors that use them. Both Gson and Java
         * serialization bind fields by name, so their position here changes nothing.
         */
        private float NEWCOUNT;
        private float LIST_INFO_COUNT;
        private String SUPPLIER_ID;
        private String REMARK;
        private String PRODUCTION_DATE;
        private String STOCK_ID;
    }
}
