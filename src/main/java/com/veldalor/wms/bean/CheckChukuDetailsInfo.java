/*
 * Holds one detail row with order, customer, goods, storage location, quantity, price and picking
 * fields, each reachable through its own getter and setter. No method computes or checks anything:
 * values are stored as set and returned as stored. Related figures such as GOODS_NUM, GOODS_PRICE
 * and Goods_money therefore stay independent unless the caller keeps them in step.
 */
package com.veldalor.wms.bean;

public class CheckChukuDetailsInfo {

    /**
     * String fields default to null and double fields to 0.0, so an unset price or quantity cannot
     * be told apart from a real zero.
     */
    private String ID;
    private String CK_ID;
    private String CUSTOMERADDRESS;
    private String SHOPNAME;
    private String CUSTOMERNAME;
    private String CK_TYPE;
    private String CUSTOMERPHONE;
    private String CREATE_DATE;
    private String GOOD_ID;
    private String Status;

    private String SCALE_UNIT;
    /**
     * Quantities are doubles, so fractional amounts are kept, but equality checks can fail on
     * rounding; for example, 0.1 + 0.2 is not exactly 0.3.
     */
    private double GOODS_NUM;
    private String REMARK;
    private double Cost_price;
    private double AREA_NUM;
    private double GVOLUME;
    private String UNIT;
    private String UNIT_NAME;
    /**
     * Goods_money is a field of its own; nothing in this class derives it from GOODS_NUM and a
     * price.
     */
    private double Goods_money;

    private String Storage_area_id;
    private String Storage_area_name;
    private String Location_id;
    private String Location_Name;
    /**
     * Serialnumber is stored as a double, so whole numbers above 2^53 lose exact digits.
     */
    private double Serialnumber;
    private double PAGE_NUM;
    private double Weith;
    private double GOODS_PRICE;

    private String Good_name;
    private String SPECIFICATION;


    private String GOODS_TYPE_ID;
    private String Goods_type_name;
    private String PUTIN_ID;
    private String DOCCTNUMBER;
    private double TOTAL_VOLUME;

    private double PICK_NUM;
    /**
     * CANPICKING defaults to false, and its getter uses the is prefix (isCANPICKING) rather than
     * get.
     */
    private boolean CANPICKING;
    private String PICKMAN;
    private String BarCode;

    /**
     * TR_NUM and TR_NEED_NUM are separate doubles; no code in this class compares them or limits
     * one by the other.
     */
    private double TR_NUM;
    private double TR_NEED_NUM;
    private double REALPAGE_NUM;

    /**
     * DateTime and CREATE_DATE are held as strings with no parsing or format check.
     */
    private String DateTime;
    private String Activityname;
    private String Activityid;

    private String SHOPORDERID;
    /**
     * PRICE, SHOPPRICE, GOODS_PRICE and Cost_price are four unrelated fields; setting one leaves
     * the others as they were.
     */
    private double PRICE;
    private String BUSINESSID;
    private double SHOPPRICE;

    public String getStatus() {
        return Status;
    }

    /**
     * Assigns without this. because the parameter status differs from the field Status by case,
     * and Java names are case sensitive. The DateTime, Activityname and Activityid setters rely on
     * the same difference.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getPUTIN_ID() {
        return PUTIN_ID;
    }

    public void setPUTIN_ID(String PUTIN_ID) {
        this.PUTIN_ID = PUTIN_ID;
    }

    public String getDOCCTNUMBER() {
        return DOCCTNUMBER;
    }

    public void setDOCCTNUMBER(String DOCCTNUMBER) {
        this.DOCCTNUMBER = DOCCTNUMBER;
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

    public double getGOODS_PRICE() {
        return GOODS_PRICE;
    }

    public void setGOODS_PRICE(double GOODS_PRICE) {
        this.GOODS_PRICE = GOODS_PRICE;
    }

    public String getCK_ID() {
        return CK_ID;
    }

    public void setCK_ID(String ck_id) {
        this.CK_ID = ck_id;
    }

    public String getBUSINESSID() {
        return BUSINESSID;
    }

    public void setBUSINESSID(String BUSINESSID) {
        this.BUSINESSID = BUSINESSID;
    }

    public String getGOOD_ID() {
        return GOOD_ID;
    }

    public void setGOOD_ID(String good_id) {
        this.GOOD_ID = good_id;
    }

    public String getGood_name() {
        return Good_name;
    }

    public void setGood_name(String good_name) {
        this.Good_name = good_name;
    }

    public String getSPECIFICATION() {
        return SPECIFICATION;
    }

    public void setSPECIFICATION(String SPECIFICATION) {
        this.SPECIFICATION = SPECIFICATION;
    }

    /**
     * Returns the raw double; a caller showing it as a whole count must round or format it itself.
     */
    public double getGOODS_NUM() {
        return GOODS_NUM;
    }

    public void setGOODS_NUM(double GOODS_NUM) {
        this.GOODS_NUM = GOODS_NUM;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * PAGE_NUM is held apart from REALPAGE_NUM; neither setter touches the other.
     */
    public double getPAGE_NUM() {
        return PAGE_NUM;
    }

    public void setPAGE_NUM(double PAGE_NUM) {
        this.PAGE_NUM = PAGE_NUM;
    }

    public double getWeith() {
        return Weith;
    }

    public void setWeith(double weith) {
        this.Weith = weith;
    }

    public double getAREA_NUM() {
        return AREA_NUM;
    }

    public void setAREA_NUM(double AREA_NUM) {
        this.AREA_NUM = AREA_NUM;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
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

    public void setGoods_type_name(String goods_type_name) {
        this.Goods_type_name = goods_type_name;
    }

    /**
     * TOTAL_VOLUME is not recomputed from GVOLUME and GOODS_NUM; it holds whatever value was last
     * set.
     */
    public double getTOTAL_VOLUME() {
        return TOTAL_VOLUME;
    }

    public void setTOTAL_VOLUME(double TOTAL_VOLUME) {
        this.TOTAL_VOLUME = TOTAL_VOLUME;
    }

    public double getGVOLUME() {
        return GVOLUME;
    }

    public void setGVOLUME(double GVOLUME) {
        this.GVOLUME = GVOLUME;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    public double getGoods_money() {
        return Goods_money;
    }

    public void setGoods_money(double goods_money) {
        this.Goods_money = goods_money;
    }

    public String getStorage_area_id() {
        return Storage_area_id;
    }

    public void setStorage_area_id(String storage_area_id) {
        this.Storage_area_id = storage_area_id;
    }

    public String getStorage_area_name() {
        return Storage_area_name;
    }

    public void setStorage_area_name(String storage_area_name) {
        this.Storage_area_name = storage_area_name;
    }

    public String getLocation_id() {
        return Location_id;
    }

    public void setLocation_id(String location_id) {
        this.Location_id = location_id;
    }

    public String getLocation_Name() {
        return Location_Name;
    }

    public void setLocation_Name(String location_Name) {
        this.Location_Name = location_Name;
    }

    public double getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(double serialnumber) {
        this.Serialnumber = serialnumber;
    }

    public double getPICK_NUM() {
        return PICK_NUM;
    }

    public void setPICK_NUM(double PICK_NUM) {
        this.PICK_NUM = PICK_NUM;
    }

    /**
     * Returns false until setCANPICKING(true) has been called.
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
        this.BarCode = barCode;
    }

    public double getTR_NUM() {
        return TR_NUM;
    }

    public void setTR_NUM(double TR_NUM) {
        this.TR_NUM = TR_NUM;
    }

    public double getTR_NEED_NUM() {
        return TR_NEED_NUM;
    }

    public void setTR_NEED_NUM(double TR_NEED_NUM) {
        this.TR_NEED_NUM = TR_NEED_NUM;
    }

    public double getCost_price() {
        return Cost_price;
    }

    public void setCost_price(double cost_price) {
        this.Cost_price = cost_price;
    }

    public double getREALPAGE_NUM() {
        return REALPAGE_NUM;
    }

    public void setREALPAGE_NUM(double REALPAGE_NUM) {
        this.REALPAGE_NUM = REALPAGE_NUM;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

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

    /**
     * Like the other doubles, SHOPPRICE is returned as stored, with no rounding or currency
     * handling.
     */
    public double getSHOPPRICE() {
        return SHOPPRICE;
    }

    public void setSHOPPRICE(double SHOPPRICE) {
        this.SHOPPRICE = SHOPPRICE;
    }
}
