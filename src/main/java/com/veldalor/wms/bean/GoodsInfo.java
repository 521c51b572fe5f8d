/*
 * Carries one goods record as a flat set of String, float, int and boolean properties, each
 * reached only through its own getter and setter. No method reads or changes any field but its
 * own. Related values, such as the dimensions and the volume, the codes and their display names,
 * or the several unit-name fields, stay consistent only if whoever fills them keeps them so. Only
 * isSelected and num have initial values: selection starts off and the count starts at 1. Every
 * other field starts as null, 0.0 or false. Unlike GoodsDetailsInfo, this class is not Parcelable.
 */
package com.veldalor.wms.bean;

public class GoodsInfo {

    /**
     * Unset String fields are null, so callers reading an id or name must handle null; nothing
     * here substitutes an empty string.
     */
    private String GROUP_ID;
    private String STORAGE_ID;
    private String ROWNO;
    private String GOODS_ID;
    private String GOODS_NAME;
    private String GOODS_SHORT_NAME;
    private String PY_NAME;
    private String GOODS_TYPE_ID;
    private String GOODS_TYPE_NAME;
    private String SPECIFICATION;
    private String MODEL;
    /**
     * Amounts are stored as float, which keeps about seven significant digits. For example,
     * 1234.56 stores as expected, but 123456789 becomes 123456792. An unset float reads 0.0, the
     * same as an explicit zero.
     */
    private float PRICE;
    private String HSNUMBER;
    private String BARCODE;
    /**
     * Length, width, height and GVOLUME are stored independently. Setting GLENGTH to 2 leaves
     * GVOLUME at whatever value was last set, because nothing multiplies the three sides.
     */
    private float GLENGTH;
    private float GWIDTH;
    private float GHEIGHT;
    private float GVOLUME;
    private String SCALE_UNIT;
    private String SCALE_UNIT_NAME;
    /**
     * UNIT, UNIT_NAME, UnitName and _unit_name are four separate fields with their own accessors,
     * and setting one leaves the other three unchanged.
     */
    private String UNIT;
    private String UNIT_NAME;
    private String UnitName;
    /**
     * WARN_UP and WARN_DOWN are kept exactly as given. No accessor compares them, so a WARN_DOWN
     * larger than WARN_UP is accepted as is.
     */
    private float WARN_UP;
    private float WARN_DOWN;
    private String PRODUCE_AREA;
    private float GROSS_WEIGHT;
    private float NET_WEIGHT;
    private String PROVIDER_ID;
    private String PROVIDER_NAME;
    private String ABC;
    private String ABC_NAME;
    private String HAZARDOUS;
    private String HAZARDOUS_NAME;
    private String STORED;
    private String STORED_NAME;
    /**
     * A float paired with the PERIODUNIT and PERIODUNIT_NAME strings. No code here converts PERIOD
     * between units or checks it against them.
     */
    private float PERIOD;
    private String PERIODUNIT;
    private String PERIODUNIT_NAME;
    private float ADDTAX;
    private String SEASON;
    private String SEASON_NAME;
    private float TARIFFRATE;
    private String REMARK;
    private String STATUS;
    private String STATUS_NAME;
    private String VERSION;
    private String IMG;
    /**
     * A flag of its own, separate from isSelected; nothing links the two. Its getter is named
     * getIsCheck rather than using an is-prefix.
     */
    private boolean IsCheck;
    private String CREATE_MAN;
    private String CREATE_MAN_NAME;
    /**
     * CREATE_DATE and UPDATE_DATE are plain Strings, with no parsing or format check, so any text
     * is accepted.
     */
    private String CREATE_DATE;
    private String UPDATE_MAN;
    private String UPDATE_MAN_NAME;
    private String UPDATE_DATE;
    private String SC_FLAG;
    private String SC_FLAG_NAME;
    /**
     * Each of these underscore fields has an upper-case counterpart, such as _goods_type_name
     * beside GOODS_TYPE_NAME. Each has its own storage, so setting one leaves the other as it was.
     */
    private String _goods_type_name;
    private String _scale_unit_name;
    private String _unit_name;
    private String _provider_name;
    private String _abc_name;
    private String _hazardous_name;
    private String _stored_name;
    private String _periodunit_name;
    private String _season_name;
    private String _status_name;
    /**
     * COST_PRICE and STOCK_NUM are floats, so a stock figure such as 2.5 can be held, unlike num,
     * which is an int.
     */
    private float COST_PRICE;
    private float STOCK_NUM;
    private String AREA_ID;

    /**
     * 是否被选中
     */
    private boolean isSelected = false;
    /**
     * Starts at 1 rather than 0, so a newly built item already counts as one unit without any
     * setNum call.
     */
    private int num = 1;

    public int getNum() {
        return num;
    }

    /**
     * Stores the value as given, with no clamping: 0 or -3 is kept, and getNum returns it.
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The accessors are named isSelected and setSelected, so the property is exposed as selected
     * while the field is isSelected. The setter assigns through the bare field name because its
     * parameter is called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * The underscore accessors only store and return. They never fall back to the upper-case
     * field, so get_goods_type_name returns null even when GOODS_TYPE_NAME is set.
     */
    public void set_goods_type_name(String _goods_type_name) {
        this._goods_type_name = _goods_type_name;
    }

    public String get_goods_type_name() {
        return _goods_type_name;
    }

    public void set_scale_unit_name(String _scale_unit_name) {
        this._scale_unit_name = _scale_unit_name;
    }

    public String get_scale_unit_name() {
        return _scale_unit_name;
    }

    public void set_unit_name(String _unit_name) {
        this._unit_name = _unit_name;
    }

    public String get_unit_name() {
        return _unit_name;
    }

    public void set_provider_name(String _provider_name) {
        this._provider_name = _provider_name;
    }

    public String get_provider_name() {
        return _provider_name;
    }

    public void set_abc_name(String _abc_name) {
        this._abc_name = _abc_name;
    }

    public String get_abc_name() {
        return _abc_name;
    }

    public void set_hazardous_name(String _hazardous_name) {
        this._hazardous_name = _hazardous_name;
    }

    public String get_hazardous_name() {
        return _hazardous_name;
    }

    public void set_stored_name(String _stored_name) {
        this._stored_name = _stored_name;
    }

    public String get_stored_name() {
        return _stored_name;
    }

    public void set_periodunit_name(String _periodunit_name) {
        this._periodunit_name = _periodunit_name;
    }

    public String get_periodunit_name() {
        return _periodunit_name;
    }

    public void set_season_name(String _season_name) {
        this._season_name = _season_name;
    }

    public String get_season_name() {
        return _season_name;
    }

    public void set_status_name(String _status_name) {
        this._status_name = _status_name;
    }

    public String get_status_name() {
        return _status_name;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setROWNO(String ROWNO) {
        this.ROWNO = ROWNO;
    }

    public String getROWNO() {
        return ROWNO;
    }

    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
    }

    public String getGOODS_ID() {
        return GOODS_ID;
    }

    public void setGOODS_NAME(String GOODS_NAME) {
        this.GOODS_NAME = GOODS_NAME;
    }

    public String getGOODS_NAME() {
        return GOODS_NAME;
    }

    public void setGOODS_SHORT_NAME(String GOODS_SHORT_NAME) {
        this.GOODS_SHORT_NAME = GOODS_SHORT_NAME;
    }

    public String getGOODS_SHORT_NAME() {
        return GOODS_SHORT_NAME;
    }

    public void setPY_NAME(String PY_NAME) {
        this.PY_NAME = PY_NAME;
    }

    public String getPY_NAME() {
        return PY_NAME;
    }

    public void setGOODS_TYPE_ID(String GOODS_TYPE_ID) {
        this.GOODS_TYPE_ID = GOODS_TYPE_ID;
    }

    public String getGOODS_TYPE_ID() {
        return GOODS_TYPE_ID;
    }

    public void setGOODS_TYPE_NAME(String GOODS_TYPE_NAME) {
        this.GOODS_TYPE_NAME = GOODS_TYPE_NAME;
    }

    public String getGOODS_TYPE_NAME() {
        return GOODS_TYPE_NAME;
    }

    public void setSPECIFICATION(String SPECIFICATION) {
        this.SPECIFICATION = SPECIFICATION;
    }

    public String getSPECIFICATION() {
        return SPECIFICATION;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getMODEL() {
        return MODEL;
    }

    /**
     * Accepts any float, including a negative value or NaN, with no range check; COST_PRICE is a
     * separate field and is not touched.
     */
    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public float getPRICE() {
        return PRICE;
    }

    public void setHSNUMBER(String HSNUMBER) {
        this.HSNUMBER = HSNUMBER;
    }

    public String getHSNUMBER() {
        return HSNUMBER;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public String getBARCODE() {
        return BARCODE;
    }

    public void setGLENGTH(float GLENGTH) {
        this.GLENGTH = GLENGTH;
    }

    public float getGLENGTH() {
        return GLENGTH;
    }

    public void setGWIDTH(float GWIDTH) {
        this.GWIDTH = GWIDTH;
    }

    public float getGWIDTH() {
        return GWIDTH;
    }

    public void setGHEIGHT(float GHEIGHT) {
        this.GHEIGHT = GHEIGHT;
    }

    public float getGHEIGHT() {
        return GHEIGHT;
    }

    /**
     * Only this setter changes GVOLUME; the length, width and height setters never update it.
     */
    public void setGVOLUME(float GVOLUME) {
        this.GVOLUME = GVOLUME;
    }

    public float getGVOLUME() {
        return GVOLUME;
    }

    public void setSCALE_UNIT(String SCALE_UNIT) {
        this.SCALE_UNIT = SCALE_UNIT;
    }

    public String getSCALE_UNIT() {
        return SCALE_UNIT;
    }

    public void setSCALE_UNIT_NAME(String SCALE_UNIT_NAME) {
        this.SCALE_UNIT_NAME = SCALE_UNIT_NAME;
    }

    public String getSCALE_UNIT_NAME() {
        return SCALE_UNIT_NAME;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    /**
     * Writes UnitName, which is a different field from UNIT_NAME despite the similar name, so
     * getUNIT_NAME does not see this value.
     */
    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setWARN_UP(float WARN_UP) {
        this.WARN_UP = WARN_UP;
    }

    public float getWARN_UP() {
        return WARN_UP;
    }

    public void setWARN_DOWN(float WARN_DOWN) {
        this.WARN_DOWN = WARN_DOWN;
    }

    public float getWARN_DOWN() {
        return WARN_DOWN;
    }

    public void setPRODUCE_AREA(String PRODUCE_AREA) {
        this.PRODUCE_AREA = PRODUCE_AREA;
    }

    public String getPRODUCE_AREA() {
        return PRODUCE_AREA;
    }

    public void setGROSS_WEIGHT(float GROSS_WEIGHT) {
        this.GROSS_WEIGHT = GROSS_WEIGHT;
    }

    public float getGROSS_WEIGHT() {
        return GROSS_WEIGHT;
    }

    public void setNET_WEIGHT(float NET_WEIGHT) {
        this.NET_WEIGHT = NET_WEIGHT;
    }

    public float getNET_WEIGHT() {
        return NET_WEIGHT;
    }

    public void setPROVIDER_ID(String PROVIDER_ID) {
        this.PROVIDER_ID = PROVIDER_ID;
    }

    public String getPROVIDER_ID() {
        return PROVIDER_ID;
    }

    public void setPROVIDER_NAME(String PROVIDER_NAME) {
        this.PROVIDER_NAME = PROVIDER_NAME;
    }

    public String getPROVIDER_NAME() {
        return PROVIDER_NAME;
    }

    public void setABC(String ABC) {
        this.ABC = ABC;
    }

    public String getABC() {
        return ABC;
    }

    public void setABC_NAME(String ABC_NAME) {
        this.ABC_NAME = ABC_NAME;
    }

    public String getABC_NAME() {
        return ABC_NAME;
    }

    public void setHAZARDOUS(String HAZARDOUS) {
        this.HAZARDOUS = HAZARDOUS;
    }

    public String getHAZARDOUS() {
        return HAZARDOUS;
    }

    public void setHAZARDOUS_NAME(String HAZARDOUS_NAME) {
        this.HAZARDOUS_NAME = HAZARDOUS_NAME;
    }

    public String getHAZARDOUS_NAME() {
        return HAZARDOUS_NAME;
    }

    public void setSTORED(String STORED) {
        this.STORED = STORED;
    }

    public String getSTORED() {
        return STORED;
    }

    public void setSTORED_NAME(String STORED_NAME) {
        this.STORED_NAME = STORED_NAME;
    }

    public String getSTORED_NAME() {
        return STORED_NAME;
    }

    public void setPERIOD(float PERIOD) {
        this.PERIOD = PERIOD;
    }

    public float getPERIOD() {
        return PERIOD;
    }

    public void setPERIODUNIT(String PERIODUNIT) {
        this.PERIODUNIT = PERIODUNIT;
    }

    public String getPERIODUNIT() {
        return PERIODUNIT;
    }

    public void setPERIODUNIT_NAME(String PERIODUNIT_NAME) {
        this.PERIODUNIT_NAME = PERIODUNIT_NAME;
    }

    public String getPERIODUNIT_NAME() {
        return PERIODUNIT_NAME;
    }

    public void setADDTAX(float ADDTAX) {
        this.ADDTAX = ADDTAX;
    }

    public float getADDTAX() {
        return ADDTAX;
    }

    public void setSEASON(String SEASON) {
        this.SEASON = SEASON;
    }

    public String getSEASON() {
        return SEASON;
    }

    public void setSEASON_NAME(String SEASON_NAME) {
        this.SEASON_NAME = SEASON_NAME;
    }

    public String getSEASON_NAME() {
        return SEASON_NAME;
    }

    public void setTARIFFRATE(float TARIFFRATE) {
        this.TARIFFRATE = TARIFFRATE;
    }

    public float getTARIFFRATE() {
        return TARIFFRATE;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS_NAME(String STATUS_NAME) {
        this.STATUS_NAME = STATUS_NAME;
    }

    public String getSTATUS_NAME() {
        return STATUS_NAME;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public String getIMG() {
        return IMG;
    }

    /**
     * Writes IsCheck only; isSelected keeps its own value.
     */
    public void setIsCheck(boolean IsCheck) {
        this.IsCheck = IsCheck;
    }

    public boolean getIsCheck() {
        return IsCheck;
    }

    public void setCREATE_MAN(String CREATE_MAN) {
        this.CREATE_MAN = CREATE_MAN;
    }

    public String getCREATE_MAN() {
        return CREATE_MAN;
    }

    public void setCREATE_MAN_NAME(String CREATE_MAN_NAME) {
        this.CREATE_MAN_NAME = CREATE_MAN_NAME;
    }

    public String getCREATE_MAN_NAME() {
        return CREATE_MAN_NAME;
    }

    public void setUPDATE_MAN_NAME(String UPDATE_MAN_NAME) {
        this.UPDATE_MAN_NAME = UPDATE_MAN_NAME;
    }

    public String getUPDATE_MAN_NAME() {
        return UPDATE_MAN_NAME;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setUPDATE_MAN(String UPDATE_MAN) {
        this.UPDATE_MAN = UPDATE_MAN;
    }

    public String getUPDATE_MAN() {
        return UPDATE_MAN;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }


    public void setSC_FLAG(String SC_FLAG) {
        this.SC_FLAG = SC_FLAG;
    }

    public String getSC_FLAG() {
        return SC_FLAG;
    }

    public void setSC_FLAG_NAME(String SC_FLAG_NAME) {
        this.SC_FLAG_NAME = SC_FLAG_NAME;
    }

    public String getSC_FLAG_NAME() {
        return SC_FLAG_NAME;
    }

    public void setCOST_PRICE(float COST_PRICE) {
        this.COST_PRICE = COST_PRICE;
    }

    public float getCOST_PRICE() {
        return COST_PRICE;
    }

    /**
     * Stored as given. Nothing here ties STOCK_NUM to num or updates one when the other changes.
     */
    public void setSTOCK_NUM(float STOCK_NUM) {
        this.STOCK_NUM = STOCK_NUM;
    }

    public float getSTOCK_NUM() {
        return STOCK_NUM;
    }


    /**
     * AREA_ID is set on its own; STORAGE_ID and GROUP_ID are stored independently and nothing here
     * relates the three.
     */
    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getAREA_ID() {
        return AREA_ID;
    }
}
