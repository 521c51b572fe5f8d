/*
 * Carries a login reply: a message, a token string, a user id string and a list of ResultBean
 * rows. Each ResultBean is a flat set of string fields with plain getters and setters and no
 * validation. Nothing here links the token or uid to the rows; callers read them separately.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class LoginInfo {

    private String msg;
    private String tokenlogin;
    private String uidlogin;
    /**
     * Stays null until setResult is called, so callers must check for null as well as for an empty
     * list before reading rows.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTokenlogin() {
        return tokenlogin;
    }

    public void setTokenlogin(String tokenlogin) {
        this.tokenlogin = tokenlogin;
    }

    public String getUidlogin() {
        return uidlogin;
    }

    public void setUidlogin(String uidlogin) {
        this.uidlogin = uidlogin;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * caller of this getter.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so rows can be created without a LoginInfo instance, unlike an inner
     * class.
     */
    public static class ResultBean {

        private String USER_ID;
        private String COM_ID;
        private String COM_NAME;
        private String GROUP_ID;
        private String SUPPLIER_ID;
        private String GENERAL_AGENT;
        private String ROLE_NAME;
        private String USER_DESC;
        /**
         * Kept as a String, so any flag meaning must be compared as text, such as with equals, not
         * read as a boolean.
         */
        private String ISSHANGCHENG;
        private String NAME;
        /**
         * Stored and returned as given, with no hashing or masking in this class.
         */
        private String PASSWORD;

        public String getPASSWORD() {
            return PASSWORD;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        /**
         * Declared among the accessors rather than with the other fields; in Java field position
         * does not change access, so moving it is harmless.
         */
        private String SYNCSTATUS;

        public String getROLE_ID() {
            return ROLE_ID;
        }

        public void setROLE_ID(String ROLE_ID) {
            this.ROLE_ID = ROLE_ID;
        }

        /**
         * Declared after its getter and setter, which is legal because field declarations need not
         * precede the methods that use them.
         */
        private String ROLE_ID;

        private String COM_DPC;
        private String SC_USERID;  // 商城的用户编号
        private String SC_PASSWORD; // 商城的密码
        private String INFO_USER;

        public String getCOM_DPC() {
            return COM_DPC;
        }

        public void setCOM_DPC(String COM_DPC) {
            this.COM_DPC = COM_DPC;
        }

        public String getSC_USERID() {
            return SC_USERID;
        }

        public void setSC_USERID(String SC_USERID) {
            this.SC_USERID = SC_USERID;
        }

        public String getSC_PASSWORD() {
            return SC_PASSWORD;
        }

        public void setSC_PASSWORD(String SC_PASSWORD) {
            this.SC_PASSWORD = SC_PASSWORD;
        }

        public String getINFO_USER() {
            return INFO_USER;
        }

        public void setINFO_USER(String INFO_USER) {
            this.INFO_USER = INFO_USER;
        }

        public String getISSHANGCHENG() {
            return ISSHANGCHENG;
        }

        public void setISSHANGCHENG(String ISSHANGCHENG) {
            this.ISSHANGCHENG = ISSHANGCHENG;
        }

        public String getSYNCSTATUS() {
            return SYNCSTATUS;
        }

        public void setSYNCSTATUS(String SYNCSTATUS) {
            this.SYNCSTATUS = SYNCSTATUS;
        }

        public String getUSER_DESC() {
            return USER_DESC;
        }

        public void setUSER_DESC(String USER_DESC) {
            this.USER_DESC = USER_DESC;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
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

        public String getGROUP_ID() {
            return GROUP_ID;
        }

        public void setGROUP_ID(String GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public String getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setSUPPLIER_ID(String SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public String getGENERAL_AGENT() {
            return GENERAL_AGENT;
        }

        public void setGENERAL_AGENT(String GENERAL_AGENT) {
            this.GENERAL_AGENT = GENERAL_AGENT;
        }

        public String getROLE_NAME() {
            return ROLE_NAME;
        }

        public void setROLE_NAME(String ROLE_NAME) {
            this.ROLE_NAME = ROLE_NAME;
        }
    }
}
