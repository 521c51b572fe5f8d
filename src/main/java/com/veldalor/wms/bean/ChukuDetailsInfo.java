/*
 * Holds one reply: a message string and a list of ResultBean rows, each row a flat set of item,
 * order, customer, location, price and quantity values. Every member is a private field with a
 * plain getter and setter. No method computes, checks or converts anything, so a value comes back
 * exactly as it was stored. Calls may come in any order, and ResultBean is static, so rows can be
 * built and filled without an outer instance. Unset fields keep Java defaults: null for String,
 * Object and the list, 0 for numbers and false for the boolean.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class ChukuDetailsInfo {

    /**
     * Message text. It is null until set, and nothing here links its value to whether result holds
     * any rows.
     */
    private String msg;
    /**
     * Row list. It stays null, not empty, until setResult is called, so code that loops over it
     * must check for null first.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference rather than a copy, so adding to or removing from the returned
     * list changes this object's rows.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference, so later changes made through either reference are seen
     * by both.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One row. Fields and accessors are interleaved, and some fields are declared below the
     * methods that use them. Java allows this because a method body can use any field of its class
     * wherever that field is declared.
     */
    public static class ResultBean {

        /**
         * PRICE, GOODS_PRICE, SHOPPRICE and Cost_price are four independent floats, and none is
         * derived from another. A float keeps only about seven significant digits: for example,
         * 16777217 stored here reads back as 16777216.
         */
        private float PRICE;
        private float AREA_NUM;
        /**
         * Used as spelled, and its accessors are getWeith and setWeith, so the JavaBeans property
         * name follows that spelling.
         */
        private float Weith;
        private String date;
        private String DATASOURCE;
        private String customer_id;

        /**
         * The PT_ID accessors come before the PT_ID field, which is declared further down. This
         * works for the reason given on the class.
         */
        public String getPT_ID() {
            return PT_ID;
        }

        public void setPT_ID(String PT_ID) {
            this.PT_ID = PT_ID;
        }

        public String getDATASOURCE() {
            return DATASOURCE;
        }

        public void setDATASOURCE(String DATASOURCE) {
            this.DATASOURCE = DATASOURCE;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        private String PT_ID;

        public void setGOODS_PRICE(float GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public float getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        private float GOODS_PRICE;
        /**
         * This is an Object, like DOCCTNUMBER, UNIT_NAME, SCALE_UNIT_NAME, REMARKS, GROUP_ID,
         * PRODUCTION_DATE, PERIODDAYS and SUPPLIER_ID. Any value type can be stored, so a reader
         * must check the runtime type before casting, because a wrong cast throws
         * ClassCastException.
         */
        private Object PUTIN_ID;//入库ID
        private Object DOCCTNUMBER;//单据号码
        private String ID;//出库单ID
        private Object UNIT_NAME;
        private Object SCALE_UNIT_NAME;
        private String BUSINESSID;//商品业务ID
        private String GOOD_ID;//商品ID
        /**
         * REMARKS (Object) and REMARK (String, declared further down) are separate fields with
         * separate accessors. Setting one leaves the other unchanged.
         */
        private Object REMARKS;//备   注
        private String SPECIFICATION;//商品规格
        private String GOODS_TYPE_ID;//商品类型ID
        private String Goods_type_name;//商品类型名称
        private String  BarCode;//条码
        private String SHOPNAME;

        public Object getPUTIN_ID() {
            return PUTIN_ID;
        }

        public void setPUTIN_ID(Object PUTIN_ID) {
            this.PUTIN_ID = PUTIN_ID;
        }

        public Object getDOCCTNUMBER() {
            return DOCCTNUMBER;
        }

        public void setDOCCTNUMBER(Object DOCCTNUMBER) {
            this.DOCCTNUMBER = DOCCTNUMBER;
        }

        public String getSHOPNAME() {
            return SHOPNAME;
        }

        public void setSHOPNAME(String SHOPNAME) {
            this.SHOPNAME = SHOPNAME;
        }

        public String getCUSTOMERNAME() {
            return CUSTOMERNAME;
        }

        public void setCUSTOMERNAME(String CUSTOMERNAME) {
            this.CUSTOMERNAME = CUSTOMERNAME;
        }

        private String CUSTOMERNAME;
        private String CK_TYPE;
        private String CUSTOMERPHONE;
        /**
         * Held as a String, so no set of allowed values is enforced. Any text, including null, is
         * accepted.
         */
        private String Status;
        private String CK_ID;
        public String getBUSINESSID() {
            return BUSINESSID;
        }

        public void setBUSINESSID(String BUSINESSID) {
            this.BUSINESSID = BUSINESSID;
        }

        public String getGOOD_ID() {
            return GOOD_ID;
        }

        public void setGOOD_ID(String GOOD_ID) {
            this.GOOD_ID = GOOD_ID;
        }



        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCUSTOMERADDRESS() {
            return CUSTOMERADDRESS;
        }

        public void setCUSTOMERADDRESS(String CUSTOMERADDRESS) {
            this.CUSTOMERADDRESS = CUSTOMERADDRESS;
        }

        private String CUSTOMERADDRESS;


        public String getCK_TYPE() {
            return CK_TYPE;
        }

        public void setCK_TYPE(String CK_TYPE) {
            this.CK_TYPE = CK_TYPE;
        }

        public String getCUSTOMERPHONE() {
            return CUSTOMERPHONE;
        }

        public void setCUSTOMERPHONE(String CUSTOMERPHONE) {
            this.CUSTOMERPHONE = CUSTOMERPHONE;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getCK_ID() {
            return CK_ID;
        }

        public void setCK_ID(String CK_ID) {
            this.CK_ID = CK_ID;
        }

        public String getGood_name() {
            return Good_name;
        }

        public void setGood_name(String Good_name) {
            this.Good_name = Good_name;
        }

        public String getSPECIFICATION() {
            return SPECIFICATION;
        }

        public void setSPECIFICATION(String SPECIFICATION) {
            this.SPECIFICATION = SPECIFICATION;
        }



        /**
         * GOODS_NUM is the only quantity held as an int; the other amounts here are floats. Mixed
         * arithmetic promotes to float, so 3 + 0.5f gives 3.5f. Storing a float back into
         * GOODS_NUM needs an explicit cast, which drops the fraction: (int) 3.5f gives 3.
         */
        public int getGOODS_NUM() {
            return GOODS_NUM;
        }

        public void setGOODS_NUM(int GOODS_NUM) {
            this.GOODS_NUM = GOODS_NUM;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        private String Good_name;
        private int GOODS_NUM;
        private String REMARK;

        /**
         * PAGE_NUM and REALPAGE_NUM are independent, and neither is updated when the other is set.
         */
        public float getPAGE_NUM() {
            return PAGE_NUM;
        }

        public void setPAGE_NUM(float PAGE_NUM) {
            this.PAGE_NUM = PAGE_NUM;
        }

        private float PAGE_NUM;

        public float getWeith() {
            return Weith;
        }

        public void setWeith(float Weith) {
            this.Weith = Weith;
        }

        public float getAREA_NUM() {
            return AREA_NUM;
        }

        public void setAREA_NUM(float AREA_NUM) {
            this.AREA_NUM = AREA_NUM;
        }

        public float getPRICE() {
            return PRICE;
        }

        public void setPRICE(float PRICE) {
            this.PRICE = PRICE;
        }

        public String getSCALE_UNIT() {
            return SCALE_UNIT;
        }

        public void setSCALE_UNIT(String SCALE_UNIT) {
            this.SCALE_UNIT = SCALE_UNIT;
        }

        public String getGOODS_TYPE_ID() {
            return GOODS_TYPE_ID;
        }

        public void setGOODS_TYPE_ID(String GOODS_TYPE_ID) {
            this.GOODS_TYPE_ID = GOODS_TYPE_ID;
        }

        public String getGoods_type_name() {
            return Goods_type_name;
        }

        public void setGoods_type_name(String Goods_type_name) {
            this.Goods_type_name = Goods_type_name;
        }

        private String UNIT;

        /**
         * The total is stored as given, not computed. Nothing here multiplies GVOLUME by a count,
         * so the two can disagree if each is set separately.
         */
        public float getTOTAL_VOLUME() {
            return TOTAL_VOLUME;
        }

        public void setTOTAL_VOLUME(float TOTAL_VOLUME) {
            this.TOTAL_VOLUME = TOTAL_VOLUME;
        }

        private float TOTAL_VOLUME;

        public float getGVOLUME() {
            return GVOLUME;
        }

        public void setGVOLUME(float GVOLUME) {
            this.GVOLUME = GVOLUME;
        }

        private float GVOLUME;//商品体积
        private String SCALE_UNIT;

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        public Object getUNIT_NAME() {
            return UNIT_NAME;
        }

        public void setUNIT_NAME(Object UNIT_NAME) {
            this.UNIT_NAME = UNIT_NAME;
        }

        public Object getSCALE_UNIT_NAME() {
            return SCALE_UNIT_NAME;
        }

        public void setSCALE_UNIT_NAME(Object SCALE_UNIT_NAME) {
            this.SCALE_UNIT_NAME = SCALE_UNIT_NAME;
        }

        /**
         * Goods_money is likewise stored as given and not derived from PRICE, GOODS_PRICE or
         * GOODS_NUM. Setting 2 items at 5.0 leaves it at 0 until it is set explicitly.
         */
        public float getGoods_money() {
            return Goods_money;
        }

        public void setGoods_money(float Goods_money) {
            this.Goods_money = Goods_money;
        }

        private float Goods_money;//商品金额

        public String getStorage_area_id() {
            return Storage_area_id;
        }

        public void setStorage_area_id(String Storage_area_id) {
            this.Storage_area_id = Storage_area_id;
        }

        public String getStorage_area_name() {
            return Storage_area_name;
        }

        public void setStorage_area_name(String Storage_area_name) {
            this.Storage_area_name = Storage_area_name;
        }

        public String getLocation_id() {
            return Location_id;
        }

        public void setLocation_id(String Location_id) {
            this.Location_id = Location_id;
        }

        public String getLocation_Name() {
            return Location_Name;
        }

        public void setLocation_Name(String Location_Name) {
            this.Location_Name = Location_Name;
        }

        private String Storage_area_id;

        public float getSerialnumber() {
            return Serialnumber;
        }

        /**
         * The parameter differs from the field only in letter case, and Java names are
         * case-sensitive. The bare assignment therefore reaches the field without needing this.
         * The setters for BarCode, Cost_price, DateTime, Activityname and Activityid rely on the
         * same rule.
         */
        public void setSerialnumber(float serialnumber) {
            Serialnumber = serialnumber;
        }

        public float getPICK_NUM() {
            return PICK_NUM;
        }

        public void setPICK_NUM(float PICK_NUM) {
            this.PICK_NUM = PICK_NUM;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean. It reads false until set.
         */
        public boolean isCANPICKING() {
            return CANPICKING;
        }

        public void setCANPICKING(boolean CANPICKING) {
            this.CANPICKING = CANPICKING;
        }

        public String getPICKMAN() {
            return PICKMAN;
        }

        public void setPICKMAN(String PICKMAN) {
            this.PICKMAN = PICKMAN;
        }

        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String barCode) {
            BarCode = barCode;
        }

        private String Storage_area_name;
        private String Location_id;
        private String Location_Name;
        private float Serialnumber;
        private float PICK_NUM;
        private boolean CANPICKING;
        private String PICKMAN;

        public float getTR_NUM() {
            return TR_NUM;
        }

        public void setTR_NUM(float TR_NUM) {
            this.TR_NUM = TR_NUM;
        }

        /**
         * TR_NUM and TR_NEED_NUM are not kept in step. With 5 stored in one and 3 in the other,
         * nothing here stores their sum of 8 or updates one when the other changes.
         */
        private float TR_NUM;//已出库数

        public float getTR_NEED_NUM() {
            return TR_NEED_NUM;
        }

        public void setTR_NEED_NUM(float TR_NEED_NUM) {
            this.TR_NEED_NUM = TR_NEED_NUM;
        }

        private float TR_NEED_NUM;//待出库数

        public float getCost_price() {
            return Cost_price;
        }

        public void setCost_price(float cost_price) {
            Cost_price = cost_price;
        }

        private float Cost_price;//成本单价

        public float getREALPAGE_NUM() {
            return REALPAGE_NUM;
        }

        public void setREALPAGE_NUM(float REALPAGE_NUM) {
            this.REALPAGE_NUM = REALPAGE_NUM;
        }

        private float REALPAGE_NUM;

        /**
         * DateTime, date and CREATE_DATE are three separate String fields. None is parsed or
         * checked for format, so any text is kept as it was given.
         */
        public String getDateTime() {
            return DateTime;
        }

        public void setDateTime(String dateTime) {
            DateTime = dateTime;
        }

        private String DateTime;//入库时间

        public String getActivityname() {
            return Activityname;
        }

        public void setActivityname(String activityname) {
            Activityname = activityname;
        }

        public String getActivityid() {
            return Activityid;
        }

        public void setActivityid(String activityid) {
            Activityid = activityid;
        }

        private String Activityname;//活动名称
        private String Activityid;   //活动id
        private String SHOPORDERID;   //平台单号
        private String CREATE_DATE;   //下单时间
        private float SHOPPRICE;//商城售价
        /**
         * Neither TOTAL_AMOUNT nor TOTAL_PRICE is computed from SHOPPRICE or any count. Each holds
         * only what its setter received.
         */
        private float TOTAL_AMOUNT;//订单金额

        public String getSHOPORDERID() {
            return SHOPORDERID;
        }

        public void setSHOPORDERID(String SHOPORDERID) {
            this.SHOPORDERID = SHOPORDERID;
        }



        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public float getSHOPPRICE() {
            return SHOPPRICE;
        }

        public void setSHOPPRICE(float SHOPPRICE) {
            this.SHOPPRICE = SHOPPRICE;
        }

        public float getTOTAL_AMOUNT() {
            return TOTAL_AMOUNT;
        }

        public void setTOTAL_AMOUNT(float TOTAL_AMOUNT) {
            this.TOTAL_AMOUNT = TOTAL_AMOUNT;
        }

        public Object getGROUP_ID() {
            return GROUP_ID;
        }

        public void setGROUP_ID(Object GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public Object getPRODUCTION_DATE() {
            return PRODUCTION_DATE;
        }

        public void setPRODUCTION_DATE(Object PRODUCTION_DATE) {
            this.PRODUCTION_DATE = PRODUCTION_DATE;
        }

        public Object getPERIODDAYS() {
            return PERIODDAYS;
        }

        public void setPERIODDAYS(Object PERIODDAYS) {
            this.PERIODDAYS = PERIODDAYS;
        }

        public Object getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(Object SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        private Object GROUP_ID;//组织
        private Object PRODUCTION_DATE;//生产日期
        private Object PERIODDAYS;//保修期
        private Object SUPPLIER_ID;//供应商

         /**
          * GIFTNUM is a float like the other counts and is not added to GOODS_NUM or PICK_NUM
          * anywhere here.
          */
         public float getGIFTNUM() {
            return GIFTNUM;
        }

        public void setGIFTNUM(float GIFTNUM) {
            this.GIFTNUM = GIFTNUM;
        }

        public float getTOTAL_PRICE() {
            return TOTAL_PRICE;
        }

        public void setTOTAL_PRICE(float TOTAL_PRICE) {
            this.TOTAL_PRICE = TOTAL_PRICE;
        }

        private float GIFTNUM;//赠品数量
        private float TOTAL_PRICE;//入库总金额

        /**
         * Returns Object, so callers that need text must check the type or convert it themselves.
         */
        public Object getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(Object REMARKS) {
            this.REMARKS = REMARKS;
        }




    }
}
