/*
 * Holds a report reply as a message plus a list of Result rows, each row carrying counts,
 * identifiers, names and date strings under the field names shown. Nothing here computes or checks
 * values: every setter stores its argument and every getter hands back the stored value, so
 * callers fill an instance first and read it afterwards. Result is an inner class declared without
 * static, so each row is tied to an enclosing BastSellingReportInfo instance.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * msg and result are set independently, so a reply can carry a message with no rows, or rows with
 * no message.
 */
public class BastSellingReportInfo {
    /**
     * Free-text reply message; stays null until setMsg is called.
     */
    private String msg;
    /**
     * Rows of the report; null rather than empty until setResult runs, so readers should check it
     * before iterating.
     */
    private List<Result> result;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes to that list
     * show through getResult.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Returns the stored reference; adding to or removing from it changes this object's rows.
     */
    public List<Result> getResult() {
        return result;
    }

    /**
     * Declared without static, so creating a row needs an outer instance (outer.new Result()), and
     * a row built that way holds a hidden reference to that outer object.
     */
    public class Result {
        /**
         * The int counters default to 0, so a count that was never set reads the same as a real
         * zero.
         */
        private int Order_num;
        private int Pick_num;
        private int Pack_num;
        private int Gift_num;
        private int Good_num;
        private int Page_num;
        private int Stock_num;
        /**
         * Dates and times are kept as plain strings; no format is parsed or checked anywhere in
         * this class.
         */
        private String Datetime;
        private String StartDateTime;
        private String EndDateTime;
        private String Role_id;
        private String Goods_id;
        private String Storage_id;
        private String GOODS_NAME;
        private String STORAGE_NAME;
        /**
         * Fields typed Object accept any value; readers must cast to the type they expect, and a
         * wrong guess fails at the cast, not when the value is set.
         */
        private Object ORDER_ID;
        private int StockAbleAmount;
        private Object GoodsTypeId;
        private Object GoodsTypeName;
        private Object ForQueryGoodsTypeIds;
        private Object ProviderId;
        private Object Group_id;
        /**
         * SUM_SHELVES_NUM and SUM_GOOD_NUM hold totals as String, so a caller doing arithmetic
         * must parse them and handle null or non-numeric text.
         */
        private String SUM_SHELVES_NUM;
        private String GOODS_TYPE_NAME;
        private String MAX_PACK_DATE;
        private String GOODS_TYPE_ID;
        private String SUM_GOOD_NUM;
        private Object SUPPLIER_ID;
        private Object GENERAL_AGENT;
        private Object COM_ID;
        private int COM_DPC;
        /**
         * PoorTime, PoorNum, WellTime and WellNum are plain ints with no link between them in this
         * class; setting one leaves the others unchanged.
         */
        private int PoorTime;
        private int PoorNum;
        private int WellTime;
        private int WellNum;
        private Object SalesMan;
        private Object CUSTOMERNAME;

        /**
         * The accessors below copy values in and out with no validation, so a negative count or an
         * empty id is stored exactly as given.
         */
        public int getOrder_num() {
            return Order_num;
        }

        public void setOrder_num(int order_num) {
            this.Order_num = order_num;
        }

        public int getPick_num() {
            return Pick_num;
        }

        public void setPick_num(int pick_num) {
            this.Pick_num = pick_num;
        }

        public int getPack_num() {
            return Pack_num;
        }

        public void setPack_num(int pack_num) {
            this.Pack_num = pack_num;
        }

        public int getGift_num() {
            return Gift_num;
        }

        public void setGift_num(int gift_num) {
            this.Gift_num = gift_num;
        }

        public int getGood_num() {
            return Good_num;
        }

        public void setGood_num(int good_num) {
            this.Good_num = good_num;
        }

        public int getPage_num() {
            return Page_num;
        }

        public void setPage_num(int page_num) {
            this.Page_num = page_num;
        }

        public int getStock_num() {
            return Stock_num;
        }

        public void setStock_num(int stock_num) {
            this.Stock_num = stock_num;
        }

        public String getDatetime() {
            return Datetime;
        }

        public void setDatetime(String datetime) {
            this.Datetime = datetime;
        }

        public String getStartDateTime() {
            return StartDateTime;
        }

        public void setStartDateTime(String startDateTime) {
            this.StartDateTime = startDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.EndDateTime = endDateTime;
        }

        public String getRole_id() {
            return Role_id;
        }

        public void setRole_id(String role_id) {
            this.Role_id = role_id;
        }

        public String getGoods_id() {
            return Goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.Goods_id = goods_id;
        }

        public String getStorage_id() {
            return Storage_id;
        }

        public void setStorage_id(String storage_id) {
            this.Storage_id = storage_id;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        /**
         * The parameter has the field's exact name and hides it, so this. is required; without it
         * the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getSTORAGE_NAME() {
            return STORAGE_NAME;
        }

        public void setSTORAGE_NAME(String STORAGE_NAME) {
            this.STORAGE_NAME = STORAGE_NAME;
        }

        public Object getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(Object ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public int getStockAbleAmount() {
            return StockAbleAmount;
        }

        public void setStockAbleAmount(int StockAbleAmount) {
            this.StockAbleAmount = StockAbleAmount;
        }

        public Object getGoodsTypeId() {
            return GoodsTypeId;
        }

        public void setGoodsTypeId(Object GoodsTypeId) {
            this.GoodsTypeId = GoodsTypeId;
        }

        public Object getGoodsTypeName() {
            return GoodsTypeName;
        }

        public void setGoodsTypeName(Object GoodsTypeName) {
            this.GoodsTypeName = GoodsTypeName;
        }

        public Object getForQueryGoodsTypeIds() {
            return ForQueryGoodsTypeIds;
        }

        public void setForQueryGoodsTypeIds(Object ForQueryGoodsTypeIds) {
            this.ForQueryGoodsTypeIds = ForQueryGoodsTypeIds;
        }

        public Object getProviderId() {
            return ProviderId;
        }

        public void setProviderId(Object ProviderId) {
            this.ProviderId = ProviderId;
        }

        public Object getGroup_id() {
            return Group_id;
        }

        public void setGroup_id(Object Group_id) {
            this.Group_id = Group_id;
        }

        public String getSUM_SHELVES_NUM() {
            return SUM_SHELVES_NUM;
        }

        public void setSUM_SHELVES_NUM(String SUM_SHELVES_NUM) {
            this.SUM_SHELVES_NUM = SUM_SHELVES_NUM;
        }

        public String getGOODS_TYPE_NAME() {
            return GOODS_TYPE_NAME;
        }

        public void setGOODS_TYPE_NAME(String GOODS_TYPE_NAME) {
            this.GOODS_TYPE_NAME = GOODS_TYPE_NAME;
        }

        public String getMAX_PACK_DATE() {
            return MAX_PACK_DATE;
        }

        public void setMAX_PACK_DATE(String MAX_PACK_DATE) {
            this.MAX_PACK_DATE = MAX_PACK_DATE;
        }

        public String getGOODS_TYPE_ID() {
            return GOODS_TYPE_ID;
        }

        public void setGOODS_TYPE_ID(String GOODS_TYPE_ID) {
            this.GOODS_TYPE_ID = GOODS_TYPE_ID;
        }

        /**
         * Returns the text as stored, which is null if the setter was never called; convert it
         * with care.
         */
        public String getSUM_GOOD_NUM() {
            return SUM_GOOD_NUM;
        }

        public void setSUM_GOOD_NUM(String SUM_GOOD_NUM) {
            this.SUM_GOOD_NUM = SUM_GOOD_NUM;
        }

        public Object getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(Object SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public Object getGENERAL_AGENT() {
            return GENERAL_AGENT;
        }

        public void setGENERAL_AGENT(Object GENERAL_AGENT) {
            this.GENERAL_AGENT = GENERAL_AGENT;
        }

        public Object getCOM_ID() {
            return COM_ID;
        }

        public void setCOM_ID(Object COM_ID) {
            this.COM_ID = COM_ID;
        }

        public int getCOM_DPC() {
            return COM_DPC;
        }

        public void setCOM_DPC(int COM_DPC) {
            this.COM_DPC = COM_DPC;
        }

        public int getPoorTime() {
            return PoorTime;
        }

        public void setPoorTime(int PoorTime) {
            this.PoorTime = PoorTime;
        }

        public int getPoorNum() {
            return PoorNum;
        }

        public void setPoorNum(int PoorNum) {
            this.PoorNum = PoorNum;
        }

        public int getWellTime() {
            return WellTime;
        }

        public void setWellTime(int WellTime) {
            this.WellTime = WellTime;
        }

        public int getWellNum() {
            return WellNum;
        }

        public void setWellNum(int WellNum) {
            this.WellNum = WellNum;
        }

        public Object getSalesMan() {
            return SalesMan;
        }

        public void setSalesMan(Object SalesMan) {
            this.SalesMan = SalesMan;
        }

        public Object getCUSTOMERNAME() {
            return CUSTOMERNAME;
        }

        /**
         * Like the other Object fields, CUSTOMERNAME takes any value, so this setter performs no
         * type check.
         */
        public void setCUSTOMERNAME(Object CUSTOMERNAME) {
            this.CUSTOMERNAME = CUSTOMERNAME;
        }
    }
}
