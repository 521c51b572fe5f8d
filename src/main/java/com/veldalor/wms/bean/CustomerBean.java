/*
 * Customer record that is filled from the server's JSON and can be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel move the same sixteen
 * fields in the same order, fifteen strings and one float, so the two methods must always be
 * edited together. Getters and setters give plain field access; the last five fields have setters
 * only.
 */
package com.veldalor.wms.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户信息，字段名与接口 Customer_list / Customer 的 JSON 一致
 */
public class CustomerBean implements Parcelable {
    private String Customer_id;
    private String Customer_name;
    private String SHOPNAME;
    /**
     * Kept as a float, so it is written and read with writeFloat and readFloat in the fourth slot,
     * not as a string.
     */
    private float SUM_PREPAID_PRICE;
    private String Phone;
    private String Address;
    private String Province_name;
    private String City_name;
    private String Town_name;
    private String Cus_type_id;
    private String Cus_type_name;
    private String Status;
    private String Storage_id;
    private String SUPPLIER_ID;
    private String GROUP_ID;
    private String GENERAL_AGENT;

    public CustomerBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Moving or adding a
     * field in only one of the two methods shifts every later value into the wrong field, without
     * any error.
     */
    protected CustomerBean(Parcel in) {
        Customer_id = in.readString();
        Customer_name = in.readString();
        SHOPNAME = in.readString();
        SUM_PREPAID_PRICE = in.readFloat();
        Phone = in.readString();
        Address = in.readString();
        Province_name = in.readString();
        City_name = in.readString();
        Town_name = in.readString();
        Cus_type_id = in.readString();
        Cus_type_name = in.readString();
        Status = in.readString();
        Storage_id = in.readString();
        SUPPLIER_ID = in.readString();
        GROUP_ID = in.readString();
        GENERAL_AGENT = in.readString();
    }

    /**
     * Used by Android to rebuild objects from a Parcel. It delegates to the Parcel constructor and
     * allocates arrays for typed array reads.
     */
    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new CustomerBean(in);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor: Customer_id first,
     * GENERAL_AGENT last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Customer_id);
        dest.writeString(Customer_name);
        dest.writeString(SHOPNAME);
        dest.writeFloat(SUM_PREPAID_PRICE);
        dest.writeString(Phone);
        dest.writeString(Address);
        dest.writeString(Province_name);
        dest.writeString(City_name);
        dest.writeString(Town_name);
        dest.writeString(Cus_type_id);
        dest.writeString(Cus_type_name);
        dest.writeString(Status);
        dest.writeString(Storage_id);
        dest.writeString(SUPPLIER_ID);
        dest.writeString(GROUP_ID);
        dest.writeString(GENERAL_AGENT);
    }

    public String getCustomer_id() {
        return Customer_id;
    }

    public void setCustomer_id(String Customer_id) {
        this.Customer_id = Customer_id;
    }

    public String getCustomer_name() {
        return Customer_name;
    }

    public void setCustomer_name(String Customer_name) {
        this.Customer_name = Customer_name;
    }

    public String getSHOPNAME() {
        return SHOPNAME;
    }

    public void setSHOPNAME(String SHOPNAME) {
        this.SHOPNAME = SHOPNAME;
    }

    public float getSUM_PREPAID_PRICE() {
        return SUM_PREPAID_PRICE;
    }

    public void setSUM_PREPAID_PRICE(float SUM_PREPAID_PRICE) {
        this.SUM_PREPAID_PRICE = SUM_PREPAID_PRICE;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getProvince_name() {
        return Province_name;
    }

    public void setProvince_name(String Province_name) {
        this.Province_name = Province_name;
    }

    public String getCity_name() {
        return City_name;
    }

    public void setCity_name(String City_name) {
        this.City_name = City_name;
    }

    public String getTown_name() {
        return Town_name;
    }

    public void setTown_name(String Town_name) {
        this.Town_name = Town_name;
    }

    public String getCus_type_id() {
        return Cus_type_id;
    }

    public void setCus_type_id(String Cus_type_id) {
        this.Cus_type_id = Cus_type_id;
    }

    public String getCus_type_name() {
        return Cus_type_name;
    }

    public void setCus_type_name(String Cus_type_name) {
        this.Cus_type_name = Cus_type_name;
    }

    /**
     * Status, Storage_id, SUPPLIER_ID, GROUP_ID and GENERAL_AGENT can only be set in this class.
     * They still travel through the parcel with the other fields.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStorage_id(String Storage_id) {
        this.Storage_id = Storage_id;
    }

    public void setSUPPLIER_ID(String SUPPLIER_ID) {
        this.SUPPLIER_ID = SUPPLIER_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }
}
