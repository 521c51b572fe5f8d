/*
 * Carries a report reply as a message string plus a list of Result rows, each row a flat set of
 * counts, identifiers, names and date text with a getter and setter per field. Nothing is
 * computed, converted or validated here: values go in through the setters and come back out
 * unchanged. Result is a non-static inner class, so every row is bound to an enclosing
 * UnsalableReportInfo instance.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * msg and result stay null until their setters run, so iterating getResult() on an unfilled object
 * throws NullPointerException.
 */
public class UnsalableReportInfo {

    private String msg;
    private List<Result> result;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Keeps the caller's list reference itself, not a copy, so later changes to that list show
     * through getResult(), and changes made through getResult() reach the caller's list.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    public List<Result> getResult() {
        return result;
    }

    /**
     * As a non-static inner class, a Result can only be created with an enclosing instance, for
     * example info.new Result(); a plain new Result() in a static context does not compile.
     */
    public class Result {

        /**
         * The int counters default to 0, so a count that was never set cannot be told apart from a
         * real zero.
         */
        private int Order_num;
        private int Pick_num;
        private int Pack_num;
        private int Gift_num;
        private int Good_num;
        private int Page_num;
        /**
         * Datetime, StartDateTime, EndDateTime and MAX_PACK_DATE are plain strings with no
         * parsing, so their format is whatever the setter received. Sorting them as strings
         * matches time order only if every value uses the same fixed-width layout.
         */
        private String Datetime;
        private int Stock_num;
        private String StartDateTime;
        private String EndDateTime;
        private String Role_id;
        private String Goods_id;
        private String Storage_id;
        private String GOODS_NAME;
        private String STORAGE_NAME;
        /**
         * ORDER_ID and the other Object-typed fields accept a value of any type, so readers must
         * check and cast what they get back.
         */
        private Object ORDER_ID;
        private int StockAbleAmount;
        private Object GoodsTypeId;
        private Object GoodsTypeName;
        private Object ForQueryGoodsTypeIds;
        private Object ProviderId;
        private Object Group_id;
        /**
         * SUM_SHELVES_NUM and SUM_GOOD_NUM hold totals as text, so arithmetic or numeric
         * comparison needs Integer.parseInt or similar first. A null or non-numeric value makes
         * parseInt throw NumberFormatException.
         */
        private String SUM_SHELVES_NUM;
        /**
         * GOODS_TYPE_NAME and GOODS_TYPE_ID are String fields separate from the Object-typed
         * GoodsTypeName and GoodsTypeId, so setting one pair leaves the other pair unchanged.
         */
        private String GOODS_TYPE_NAME;
        private String MAX_PACK_DATE;
        private String GOODS_TYPE_ID;
        private String SUM_GOOD_NUM;
        private Object SUPPLIER_ID;
        private Object GENERAL_AGENT;
        private Object COM_ID;
        private int COM_DPC;
        /**
         * PoorTime, PoorNum, WellTime and WellNum are stored without range checks, so any int,
         * including a negative one, is accepted as given.
         */
        private int PoorTime;
        private int PoorNum;
        private int WellTime;
        private int WellNum;
        private Object SalesMan;
        private Object CUSTOMERNAME;

        /**
         * Each accessor repeats its field's exact mixed spelling, for example getOrder_num for
         * Order_num. Renaming a field therefore means changing the field, its getter and its
         * setter together to keep them matching.
         */
        public int getOrder_num() {
            return Order_num;
        }

        public void setOrder_num(int Order_num) {
            this.Order_num = Order_num;
        }

        public int getPick_num() {
            return Pick_num;
        }

        public void setPick_num(int Pick_num) {
            this.Pick_num = Pick_num;
        }

        public int getPack_num() {
            return Pack_num;
        }

        public void setPack_num(int Pack_num) {
            this.Pack_num = Pack_num;
        }

        public int getGift_num() {
            return Gift_num;
        }

        public void setGift_num(int Gift_num) {
            this.Gift_num = Gift_num;
        }

        public int getGood_num() {
            return Good_num;
        }

        public void setGood_num(int Good_num) {
            this.Good_num = Good_num;
        }

        public int getPage_num() {
            return Page_num;
        }

        public void setPage_num(int Page_num) {
            this.Page_num = Page_num;
        }

        public int getStock_num() {
            return Stock_num;
        }

        public void setStock_num(int Stock_num) {
            this.Stock_num = Stock_num;
        }

        public String getDatetime() {
            return Datetime;
        }

        public void setDatetime(String Datetime) {
            this.Datetime = Datetime;
        }

        public String getStartDateTime() {
            return StartDateTime;
        }

        public void setStartDateTime(String StartDateTime) {
            this.StartDateTime = StartDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public void setEndDateTime(String EndDateTime) {
            this.EndDateTime = EndDateTime;
        }

        public String getRole_id() {
            return Role_id;
        }

        public void setRole_id(String Role_id) {
            this.Role_id = Role_id;
        }

        public String getGoods_id() {
            return Goods_id;
        }

        public void setGoods_id(String Goods_id) {
            this.Goods_id = Goods_id;
        }

        public String getStorage_id() {
            return Storage_id;
        }

        public void setStorage_id(String Storage_id) {
            this.Storage_id = Storage_id;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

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

        public void setCUSTOMERNAME(Object CUSTOMERNAME) {
            this.CUSTOMERNAME = CUSTOMERNAME;
        }
    }
}
