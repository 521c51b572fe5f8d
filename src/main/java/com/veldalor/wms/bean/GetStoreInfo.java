/*
 * Holds a reply made of a message string and a list of result rows; each row has eight String
 * properties, including role, department, user and group IDs. Nothing is computed: setters store
 * values, getters return them, and any list or field that was never set reads as null.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class GetStoreInfo {

    private String msg;
    /**
     * Null until it is set, so a caller iterating getResult must handle null as well as an empty
     * list.
     */
    private List<Result> result;
    public void setMsg(String msg) {
         this.msg = msg;
     }
     public String getMsg() {
         return msg;
     }

    public void setResult(List<Result> result) {
         this.result = result;
     }
     public List<Result> getResult() {
         return result;
     }


    /**
     * Result is an inner class, not a static one, so code that builds a row needs an enclosing
     * GetStoreInfo, as in info.new Result(). Each row holds a hidden reference to that outer
     * object.
     */
    public class Result
{
        private String ROLE_ID;
        private String DEP_ID;
        private String USER_ID;
        private String COM_NAME;
        private String GROUP_ID;
        /**
         * Written in mixed case unlike the other seven names, so any name-based mapping must match
         * this exact spelling.
         */
        private String User_name;
        private String COM_TYPE;
        private String COM_DPC;
        public void setROLE_ID(String ROLE_ID) {
                             this.ROLE_ID = ROLE_ID;
                         }
         public String getROLE_ID() {
                             return ROLE_ID;
                         }

         public void setDEP_ID(String DEP_ID) {
                             this.DEP_ID = DEP_ID;
                         }
         public String getDEP_ID() {
                             return DEP_ID;
                         }

         public void setUSER_ID(String USER_ID) {
                             this.USER_ID = USER_ID;
                         }
         public String getUSER_ID() {
                             return USER_ID;
                         }

         public void setCOM_NAME(String COM_NAME) {
                             this.COM_NAME = COM_NAME;
                         }
         public String getCOM_NAME() {
                             return COM_NAME;
                         }

         public void setGROUP_ID(String GROUP_ID) {
                             this.GROUP_ID = GROUP_ID;
                         }
         public String getGROUP_ID() {
                             return GROUP_ID;
                         }

         public void setUser_name(String User_name) {
                             this.User_name = User_name;
                         }
         public String getUser_name() {
                             return User_name;
                         }

         public void setCOM_TYPE(String COM_TYPE) {
                             this.COM_TYPE = COM_TYPE;
                         }
         public String getCOM_TYPE() {
                             return COM_TYPE;
                         }

         public void setCOM_DPC(String COM_DPC) {
                             this.COM_DPC = COM_DPC;
                         }
         public String getCOM_DPC() {
                             return COM_DPC;
                         }

    }
}
