/*
 * Pairs a msg string with a list of nested Result records, where each Result is a flat set of
 * properties with one getter and one setter per field. No method computes, checks or converts
 * anything: each accessor reads or writes only its own field, so values go in through the setters
 * and come out unchanged through the getters. A new object starts with null references, with
 * IsCheckRec false and COM_ORDER 0, until its setters are called. The outer object and its Result
 * entries share nothing except the list reference held in result.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one is the only way to create an instance,
 * and both msg and result are null right after it.
 */
public class StorageListInfo {

    /**
     * msg is a free string, and nothing in this class ties its value to whether result is null,
     * empty or filled.
     */
    private String msg;
    /**
     * Stays null until setResult is called, and null and an empty list are both possible, so
     * callers should check for null before iterating.
     */
    private List<Result> result;

    /**
     * Being a static nested class, a Result can be created without an enclosing StorageListInfo
     * and keeps no reference back to the list that holds it.
     */
    public static class Result {

        /**
         * The upper-case String fields keep their values exactly as set, with no parsing or
         * trimming, so numeric-looking values such as COM_ID stay strings.
         */
        private String GENERAL_AGENT;
        private String SUPPLIER_ID;
        private String COMPANY_ID;
        private String GROUP_ID;
        private String COM_DISC;
        private String COM_ID;
        private String COM_NAME;
        private String SHORT;
        private String COM_DATE;
        private String COM_PNAME;
        private String COM_SNAME;
        private String COM_CITY;
        private String COM_CITY_NAME;
        private String COM_DPC;
        private String COM_DPC_NAME;
        private String COM_TYPE;
        private String COM_TYPE_NAME;
        private String USER_ID;
        private String NAME;
        private String COM_ADD;
        private String COM_ZIP;
        private String COM_FAX;
        /**
         * This is the only int among the data fields, so it reads 0 when never set and a stored 0
         * cannot be told apart from a missing value.
         */
        private int COM_ORDER;
        private String COM_USER_ID;
        private String COM_PHONE;
        private String COM_STATUS;
        private String COM_EMAIL;
        private String GROUP_NAME;
        private String COM_PROVINCE;
        private String COM_PROVINCE_NAME;
        private String COM_TOWN;
        private String COM_TOWN_NAME;
        private String SELECTED;
        /**
         * Being a primitive boolean, it defaults to false and cannot express an unset state; its
         * getter is isIsCheckRec because the field name already begins with Is.
         */
        private boolean IsCheckRec;
        /**
         * OperateId and ISCHECK are typed Object, so any value can be stored in them, and reading
         * code must test the runtime type before casting.
         */
        private Object OperateId;
        private Object ISCHECK;

        /**
         * These six underscore-prefixed fields are separate from NAME and the upper-case *_NAME
         * fields, and no code here copies between the two groups, so setting COM_CITY_NAME leaves
         * _city_name unchanged and the reverse.
         */
        private String _city_name;
        private String _com_dpc_name;
        private String _com_type_name;
        private String _name;
        private String _province_name;
        private String _town_name;


        /**
         * The accessor names keep the leading underscore as it stands, giving get_city_name rather
         * than a camel-case form.
         */
        public String get_city_name() {
            return _city_name;
        }

        public void set_city_name(String _city_name) {
            this._city_name = _city_name;
        }

        public String get_com_dpc_name() {
            return _com_dpc_name;
        }

        public void set_com_dpc_name(String _com_dpc_name) {
            this._com_dpc_name = _com_dpc_name;
        }

        public String get_com_type_name() {
            return _com_type_name;
        }

        public void set_com_type_name(String _com_type_name) {
            this._com_type_name = _com_type_name;
        }

        /**
         * get_name and getNAME read different fields, _name and NAME, which can hold different
         * values at the same time.
         */
        public String get_name() {
            return _name;
        }

        public void set_name(String _name) {
            this._name = _name;
        }

        public String get_province_name() {
            return _province_name;
        }

        public void set_province_name(String _province_name) {
            this._province_name = _province_name;
        }

        public String get_town_name() {
            return _town_name;
        }

        public void set_town_name(String _town_name) {
            this._town_name = _town_name;
        }

        public String getGENERAL_AGENT() {
            return GENERAL_AGENT;
        }

        public void setGENERAL_AGENT(String GENERAL_AGENT) {
            this.GENERAL_AGENT = GENERAL_AGENT;
        }

        public String getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(String SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public String getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(String COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getGROUP_ID() {
            return GROUP_ID;
        }

        public void setGROUP_ID(String GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public String getCOM_DISC() {
            return COM_DISC;
        }

        public void setCOM_DISC(String COM_DISC) {
            this.COM_DISC = COM_DISC;
        }

        public String getCOM_ID() {
            return COM_ID;
        }

        public void setCOM_ID(String COM_ID) {
            this.COM_ID = COM_ID;
        }

        public String getCOM_NAME() {
            return COM_NAME;
        }

        public void setCOM_NAME(String COM_NAME) {
            this.COM_NAME = COM_NAME;
        }

        public String getSHORT() {
            return SHORT;
        }

        public void setSHORT(String SHORT) {
            this.SHORT = SHORT;
        }

        public String getCOM_DATE() {
            return COM_DATE;
        }

        public void setCOM_DATE(String COM_DATE) {
            this.COM_DATE = COM_DATE;
        }

        public String getCOM_PNAME() {
            return COM_PNAME;
        }

        public void setCOM_PNAME(String COM_PNAME) {
            this.COM_PNAME = COM_PNAME;
        }

        public String getCOM_SNAME() {
            return COM_SNAME;
        }

        public void setCOM_SNAME(String COM_SNAME) {
            this.COM_SNAME = COM_SNAME;
        }

        public String getCOM_CITY() {
            return COM_CITY;
        }

        public void setCOM_CITY(String COM_CITY) {
            this.COM_CITY = COM_CITY;
        }

        public String getCOM_CITY_NAME() {
            return COM_CITY_NAME;
        }

        public void setCOM_CITY_NAME(String COM_CITY_NAME) {
            this.COM_CITY_NAME = COM_CITY_NAME;
        }

        public String getCOM_DPC() {
            return COM_DPC;
        }

        public void setCOM_DPC(String COM_DPC) {
            this.COM_DPC = COM_DPC;
        }

        public String getCOM_DPC_NAME() {
            return COM_DPC_NAME;
        }

        public void setCOM_DPC_NAME(String COM_DPC_NAME) {
            this.COM_DPC_NAME = COM_DPC_NAME;
        }

        public String getCOM_TYPE() {
            return COM_TYPE;
        }

        public void setCOM_TYPE(String COM_TYPE) {
            this.COM_TYPE = COM_TYPE;
        }

        public String getCOM_TYPE_NAME() {
            return COM_TYPE_NAME;
        }

        public void setCOM_TYPE_NAME(String COM_TYPE_NAME) {
            this.COM_TYPE_NAME = COM_TYPE_NAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCOM_ADD() {
            return COM_ADD;
        }

        public void setCOM_ADD(String COM_ADD) {
            this.COM_ADD = COM_ADD;
        }

        public String getCOM_ZIP() {
            return COM_ZIP;
        }

        public void setCOM_ZIP(String COM_ZIP) {
            this.COM_ZIP = COM_ZIP;
        }

        public String getCOM_FAX() {
            return COM_FAX;
        }

        public void setCOM_FAX(String COM_FAX) {
            this.COM_FAX = COM_FAX;
        }

        /**
         * Returns a primitive, so unlike the String getters this one never yields null.
         */
        public int getCOM_ORDER() {
            return COM_ORDER;
        }

        public void setCOM_ORDER(int COM_ORDER) {
            this.COM_ORDER = COM_ORDER;
        }

        public String getCOM_USER_ID() {
            return COM_USER_ID;
        }

        public void setCOM_USER_ID(String COM_USER_ID) {
            this.COM_USER_ID = COM_USER_ID;
        }

        public String getCOM_PHONE() {
            return COM_PHONE;
        }

        public void setCOM_PHONE(String COM_PHONE) {
            this.COM_PHONE = COM_PHONE;
        }

        public String getCOM_STATUS() {
            return COM_STATUS;
        }

        public void setCOM_STATUS(String COM_STATUS) {
            this.COM_STATUS = COM_STATUS;
        }

        public String getCOM_EMAIL() {
            return COM_EMAIL;
        }

        public void setCOM_EMAIL(String COM_EMAIL) {
            this.COM_EMAIL = COM_EMAIL;
        }

        public String getGROUP_NAME() {
            return GROUP_NAME;
        }

        public void setGROUP_NAME(String GROUP_NAME) {
            this.GROUP_NAME = GROUP_NAME;
        }

        public String getCOM_PROVINCE() {
            return COM_PROVINCE;
        }

        public void setCOM_PROVINCE(String COM_PROVINCE) {
            this.COM_PROVINCE = COM_PROVINCE;
        }

        public String getCOM_PROVINCE_NAME() {
            return COM_PROVINCE_NAME;
        }

        public void setCOM_PROVINCE_NAME(String COM_PROVINCE_NAME) {
            this.COM_PROVINCE_NAME = COM_PROVINCE_NAME;
        }

        public String getCOM_TOWN() {
            return COM_TOWN;
        }

        public void setCOM_TOWN(String COM_TOWN) {
            this.COM_TOWN = COM_TOWN;
        }

        public String getCOM_TOWN_NAME() {
            return COM_TOWN_NAME;
        }

        public void setCOM_TOWN_NAME(String COM_TOWN_NAME) {
            this.COM_TOWN_NAME = COM_TOWN_NAME;
        }

        public String getSELECTED() {
            return SELECTED;
        }

        public void setSELECTED(String SELECTED) {
            this.SELECTED = SELECTED;
        }

        public boolean isIsCheckRec() {
            return IsCheckRec;
        }

        /**
         * Only true or false can be passed, so once the flag is set it cannot go back to an unset
         * state.
         */
        public void setIsCheckRec(boolean IsCheckRec) {
            this.IsCheckRec = IsCheckRec;
        }

        public Object getOperateId() {
            return OperateId;
        }

        public void setOperateId(Object OperateId) {
            this.OperateId = OperateId;
        }

        /**
         * Hands back the stored object as it is, which is null or an instance of whatever type was
         * last set.
         */
        public Object getISCHECK() {
            return ISCHECK;
        }

        public void setISCHECK(Object ISCHECK) {
            this.ISCHECK = ISCHECK;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the list reference held in the field, not a copy, so changes the caller makes to
     * that list are seen by this object.
     */
    public List<Result> getResult() {
        return result;
    }

    /**
     * Stores the given reference without copying and accepts null, so later changes the caller
     * makes to the same list show through getResult.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

}
