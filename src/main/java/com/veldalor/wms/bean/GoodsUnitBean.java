/*
 * Maps a response through Gson annotations. @SerializedName binds the keys msg and result to
 * m-prefixed fields, and binds each uppercase key inside Result to its own field. Because the
 * binding lives in the annotation strings, the Java field names can change freely, but the strings
 * must match the keys exactly.
 */
package com.veldalor.wms.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsUnitBean {

    /**
     * Gson reads and writes the key msg for this field, so renaming the field is harmless, while
     * changing the string breaks the mapping.
     */
    @SerializedName("msg")
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public List<Result> getResult() {
        return mResult;
    }

    public void setResult(List<Result> result) {
        mResult = result;
    }

    /**
     * This annotation still applies to mResult despite the blank line, binding it to the key
     * result.
     */
    @SerializedName("result")

    private List<Result> mResult;
    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in outer.new
     * Result().
     */
    public class Result{
        @SerializedName("C_FLAG")
        private String mCFLAG;
        /**
         * A primitive int stays 0 when the key is absent, so a missing value and a zero look the
         * same.
         */
        @SerializedName("N_NUMBER_VALUE")
        private int mNNUMBERVALUE;
        @SerializedName("OPERATEDATE")
        private String mOPERATEDATE;
        @SerializedName("OPERATORID")
        private String mOPERATORID;
        @SerializedName("VC_CHAR_VALUE")
        private String mVCCHARVALUE;
        @SerializedName("VC_DESCRIPTION")
        private String mVCDESCRIPTION;
        @SerializedName("VC_DICTIONARY_ID")
        private String mVCDICTIONARYID;
        @SerializedName("VC_DICTIONARY_NAME")
        private String mVCDICTIONARYNAME;
        @SerializedName("VC_DICTIONARY_TYPE")
        private String mVCDICTIONARYTYPE;
        @SerializedName("VC_PINYIN_CODE")
        private String mVCPINYINCODE;
        /**
         * Mapped as int although the other VC_ fields are strings, so the value must be a number
         * or a numeric string, or Gson fails to parse it.
         */
        @SerializedName("VC_SORT_ID")
        private int mVCSORTID;

        /**
         * Accessors keep the m prefix, as in getmCFLAG, unlike getMsg and getResult on the outer
         * class.
         */
        public String getmCFLAG() {
            return mCFLAG;
        }

        public void setmCFLAG(String mCFLAG) {
            this.mCFLAG = mCFLAG;
        }

        public int getmNNUMBERVALUE() {
            return mNNUMBERVALUE;
        }

        public void setmNNUMBERVALUE(int mNNUMBERVALUE) {
            this.mNNUMBERVALUE = mNNUMBERVALUE;
        }

        public String getmOPERATEDATE() {
            return mOPERATEDATE;
        }

        public void setmOPERATEDATE(String mOPERATEDATE) {
            this.mOPERATEDATE = mOPERATEDATE;
        }

        public String getmOPERATORID() {
            return mOPERATORID;
        }

        public void setmOPERATORID(String mOPERATORID) {
            this.mOPERATORID = mOPERATORID;
        }

        public String getmVCCHARVALUE() {
            return mVCCHARVALUE;
        }

        public void setmVCCHARVALUE(String mVCCHARVALUE) {
            this.mVCCHARVALUE = mVCCHARVALUE;
        }

        public String getmVCDESCRIPTION() {
            return mVCDESCRIPTION;
        }

        public void setmVCDESCRIPTION(String mVCDESCRIPTION) {
            this.mVCDESCRIPTION = mVCDESCRIPTION;
        }

        public String getmVCDICTIONARYID() {
            return mVCDICTIONARYID;
        }

        public void setmVCDICTIONARYID(String mVCDICTIONARYID) {
            this.mVCDICTIONARYID = mVCDICTIONARYID;
        }

        public String getmVCDICTIONARYNAME() {
            return mVCDICTIONARYNAME;
        }

        public void setmVCDICTIONARYNAME(String mVCDICTIONARYNAME) {
            this.mVCDICTIONARYNAME = mVCDICTIONARYNAME;
        }

        public String getmVCDICTIONARYTYPE() {
            return mVCDICTIONARYTYPE;
        }

        public void setmVCDICTIONARYTYPE(String mVCDICTIONARYTYPE) {
            this.mVCDICTIONARYTYPE = mVCDICTIONARYTYPE;
        }

        public String getmVCPINYINCODE() {
            return mVCPINYINCODE;
        }

        public void setmVCPINYINCODE(String mVCPINYINCODE) {
            this.mVCPINYINCODE = mVCPINYINCODE;
        }

        public int getmVCSORTID() {
            return mVCSORTID;
        }

        public void setmVCSORTID(int mVCSORTID) {
            this.mVCSORTID = mVCSORTID;
        }
    }
}
