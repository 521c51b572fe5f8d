/*
 * Holds one customer-type record so it can travel both as JSON through Gson and between Android
 * components as a Parcel. Under a Gson that honors @Expose, only the type name, parent ID and
 * operator ID are read or written, and every other field is skipped. The Parcel path runs through
 * writeToParcel and the Parcel constructor, which CREATOR invokes. It carries ten record values
 * plus the selection flag, always in one fixed order.
 */
package com.veldalor.wms.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CustomerTypeBean implements Parcelable {

    @Expose
    private String CUS_TYPE_NAME;
    @Expose
    private String PARENT_ID;
    @Expose
    private String OPERATORID;
    private String CUS_TYPE_ID;
    private String CUS_SHORT_NAME;
    private String PY_NAME;
    private int SORT;
    private String STATUS;
    private String REMARK;
    /**
     * Typed as Object and left out of both writeToParcel and the Parcel constructor, so a copy
     * rebuilt from a Parcel has VERSION set to null.
     */
    private Object VERSION;
    private String OPERATEDATE;

    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCUS_TYPE_ID() {
        return CUS_TYPE_ID;
    }

    public void setCUS_TYPE_ID(String CUS_TYPE_ID) {
        this.CUS_TYPE_ID = CUS_TYPE_ID;
    }

    public String getCUS_TYPE_NAME() {
        return CUS_TYPE_NAME;
    }

    public void setCUS_TYPE_NAME(String CUS_TYPE_NAME) {
        this.CUS_TYPE_NAME = CUS_TYPE_NAME;
    }

    public String getCUS_SHORT_NAME() {
        return CUS_SHORT_NAME;
    }

    public void setCUS_SHORT_NAME(String CUS_SHORT_NAME) {
        this.CUS_SHORT_NAME = CUS_SHORT_NAME;
    }

    public String getPY_NAME() {
        return PY_NAME;
    }

    public void setPY_NAME(String PY_NAME) {
        this.PY_NAME = PY_NAME;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public Object getVERSION() {
        return VERSION;
    }

    public void setVERSION(Object VERSION) {
        this.VERSION = VERSION;
    }

    public String getOPERATORID() {
        return OPERATORID;
    }

    public void setOPERATORID(String OPERATORID) {
        this.OPERATORID = OPERATORID;
    }

    public String getOPERATEDATE() {
        return OPERATEDATE;
    }

    public void setOPERATEDATE(String OPERATEDATE) {
        this.OPERATEDATE = OPERATEDATE;
    }

    public CustomerTypeBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, dropping or moving one read without changing the matching write shifts
     * every later value into the wrong field.
     */
    protected CustomerTypeBean(Parcel in) {
        CUS_TYPE_ID = in.readString();
        CUS_TYPE_NAME = in.readString();
        CUS_SHORT_NAME = in.readString();
        PY_NAME = in.readString();
        PARENT_ID = in.readString();
        SORT = in.readInt();
        STATUS = in.readString();
        REMARK = in.readString();
        OPERATORID = in.readString();
        OPERATEDATE = in.readString();
        // Any nonzero byte counts as checked, while writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    /**
     * The write order is the contract with the Parcel constructor: nine strings, with SORT written
     * as an int after PARENT_ID and the flag written last as a byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CUS_TYPE_ID);
        dest.writeString(CUS_TYPE_NAME);
        dest.writeString(CUS_SHORT_NAME);
        dest.writeString(PY_NAME);
        dest.writeString(PARENT_ID);
        dest.writeInt(SORT);
        dest.writeString(STATUS);
        dest.writeString(REMARK);
        dest.writeString(OPERATORID);
        dest.writeString(OPERATEDATE);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parceled content contains no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel. newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<CustomerTypeBean> CREATOR = new Creator<CustomerTypeBean>() {
        @Override
        public CustomerTypeBean createFromParcel(Parcel in) {
            return new CustomerTypeBean(in);
        }

        @Override
        public CustomerTypeBean[] newArray(int size) {
            return new CustomerTypeBean[size];
        }
    };
}
