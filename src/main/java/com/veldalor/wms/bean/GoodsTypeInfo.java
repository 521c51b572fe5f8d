/*
 * Holds a message plus a list of goods-type records whose Result type implements Android's
 * Parcelable, so records can be written to and rebuilt from a Parcel. The Parcel constructor reads
 * the nine strings and then one byte in the same order that writeToParcel writes them. That shared
 * order is the contract between the two methods, because a Parcel stores values by position and
 * not by name. The no-arg constructor and the setters build records directly.
 */
package com.veldalor.wms.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsTypeInfo {

    private String msg;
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

    public static class Result implements Parcelable {
        /**
         * These three fields are package-private, unlike the fields below, so other classes in
         * this package can read and write them directly without the setters.
         */
        String GOODS_TYPE_ID;
        String GOODS_TYPE_NAME;
        /**
         * This "00" default applies only to the no-arg constructor. The Parcel constructor
         * overwrites it with whatever was written, including null.
         */
        String PARENT_ID = "00";
        private String STATUS;
        private String STORAGE_ID;
        private boolean isChecked = false;
        private String GROUP_ID;
        private String SUPPLIER_ID;
        private String T_NUM;
        private String T_NAME;

        /**
         * Leaves every string null except PARENT_ID, and leaves isChecked false.
         */
        public Result() {
        }

        /**
         * Reads values by position. Adding, removing or reordering a field here without the same
         * change in writeToParcel shifts every later value into the wrong field.
         */
        public Result(Parcel in) {
            GOODS_TYPE_ID = in.readString();
            GOODS_TYPE_NAME = in.readString();
            PARENT_ID = in.readString();
            STATUS = in.readString();
            STORAGE_ID = in.readString();
            GROUP_ID = in.readString();
            SUPPLIER_ID = in.readString();
            T_NUM = in.readString();
            T_NAME = in.readString();
            // Any nonzero byte reads as true. writeToParcel only writes 1 or 0.
            isChecked = in.readByte() != 0;
        }

        /**
         * Parcelable requires a public static CREATOR field to rebuild instances. newArray returns
         * an array of the given size with every slot null.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GOODS_TYPE_ID);
            dest.writeString(GOODS_TYPE_NAME);
            dest.writeString(PARENT_ID);
            dest.writeString(STATUS);
            dest.writeString(STORAGE_ID);
            dest.writeString(GROUP_ID);
            dest.writeString(SUPPLIER_ID);
            dest.writeString(T_NUM);
            dest.writeString(T_NAME);
            // Must stay last to match the byte read at the end of the Parcel constructor.
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        public String getT_NAME() {
            return T_NAME;
        }

        public void setT_NAME(String t_NAME) {
            T_NAME = t_NAME;
        }

        public String getT_NUM() {
            return T_NUM;
        }

        public void setT_NUM(String t_NUM) {
            T_NUM = t_NUM;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTORAGE_ID(String STORAGE_ID) {
            this.STORAGE_ID = STORAGE_ID;
        }

        public String getSTORAGE_ID() {
            return STORAGE_ID;
        }

        public void setGROUP_ID(String GROUP_ID) {
            this.GROUP_ID = GROUP_ID;
        }

        public String getGROUP_ID() {
            return GROUP_ID;
        }

        public void setSUPPLIER_ID(String SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public String getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }
    }
}
