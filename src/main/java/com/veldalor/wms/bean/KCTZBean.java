/*
 * Holds one record of string fields plus an int Flag and two Object fields, and lets Android move
 * it between components as a Parcel. Fields are filled through the no-arg constructor and setters,
 * or rebuilt from a Parcel through CREATOR, which calls the Parcel constructor. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because a Parcel carries
 * values by position and not by name. CREATE_DATE_START and CREATE_DATE_END are left out of both,
 * so they reach the receiving side as null.
 */
package com.veldalor.wms.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KCTZBean implements Parcelable{

    private String LIST_ID;
    private String LIST_DATE;
    private String COUNT_ID;
    private String LIST_CREATEPER;
    private String LIST_CREATEPERNAME;
    private String LIST_CREATEDATE;
    private String LIST_REASON;
    private String LIST_CHECKPER;
    private String LIST_CHECKPERNAME;
    private String LIST_CHECKDATE;
    private String LIST_COUNT;
    private String STATUS;
    private String REMARK;
    private String VERSION;
    private String OPERATORID;
    private String OPERATEDATE;
    private String LIST_CONFIRMPER;
    private String LIST_CONFIRMPERNAME;
    private String LIST_CONFIRMDATE;
    private String STORAGE_ID;
    private String STORAGE_NAME;
    private String GROUP_ID;
    private String GENERAL_AGENT;
    private String SUPPLIER_ID;
    /**
     * The only primitive field, so it is the one value carried with writeInt/readInt rather than
     * writeString/readString; an unset Flag is 0, not null.
     */
    private int Flag;
    /**
     * Typed as Object with no parcel support, so these two fields live only in the instance they
     * were set on.
     */
    private Object CREATE_DATE_START;
    private Object CREATE_DATE_END;
    private String GROUP_NAME;
    private String GENERAL_AGENT_NAME;
    private String SUPPLIER_NAME;
    private String LIST_RANGE;

    /**
     * Leaves every String and Object field null and Flag at 0 until setters fill them.
     */
    public KCTZBean() {
    }

    /**
     * Reads each value in the exact order writeToParcel wrote it; inserting, removing or swapping
     * a line here without the same change there shifts every later field onto the wrong value. A
     * null string written on the sending side comes back as null here.
     */
    protected KCTZBean(Parcel in) {
        LIST_ID = in.readString();
        LIST_DATE = in.readString();
        COUNT_ID = in.readString();
        LIST_CREATEPER = in.readString();
        LIST_CREATEPERNAME = in.readString();
        LIST_CREATEDATE = in.readString();
        LIST_REASON = in.readString();
        LIST_CHECKPER = in.readString();
        LIST_CHECKPERNAME = in.readString();
        LIST_CHECKDATE = in.readString();
        LIST_COUNT = in.readString();
        STATUS = in.readString();
        REMARK = in.readString();
        VERSION = in.readString();
        OPERATORID = in.readString();
        OPERATEDATE = in.readString();
        LIST_CONFIRMPER = in.readString();
        LIST_CONFIRMPERNAME = in.readString();
        LIST_CONFIRMDATE = in.readString();
        STORAGE_ID = in.readString();
        STORAGE_NAME = in.readString();
        GROUP_ID = in.readString();
        GENERAL_AGENT = in.readString();
        SUPPLIER_ID = in.readString();
        // Must stay between SUPPLIER_ID and GROUP_NAME to match the writeInt position; reading it
        // as a string would misalign all later reads.
        Flag = in.readInt();
        GROUP_NAME = in.readString();
        GENERAL_AGENT_NAME = in.readString();
        SUPPLIER_NAME = in.readString();
        // Last value read, matching the last value written; CREATE_DATE_START and CREATE_DATE_END
        // are not read and so stay null.
        LIST_RANGE = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, so it must keep this
     * name and stay static and final.
     */
    public static final Creator<KCTZBean> CREATOR = new Creator<KCTZBean>() {
        @Override
        public KCTZBean createFromParcel(Parcel in) {
            return new KCTZBean(in);
        }

        @Override
        public KCTZBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the Parcel fills
            // them one by one through createFromParcel.
            return new KCTZBean[size];
        }
    };

    public String getLIST_ID() {
        return LIST_ID;
    }

    public void setLIST_ID(String LIST_ID) {
        this.LIST_ID = LIST_ID;
    }

    public String getLIST_DATE() {
        return LIST_DATE;
    }

    public void setLIST_DATE(String LIST_DATE) {
        this.LIST_DATE = LIST_DATE;
    }

    public String getCOUNT_ID() {
        return COUNT_ID;
    }

    public void setCOUNT_ID(String COUNT_ID) {
        this.COUNT_ID = COUNT_ID;
    }

    public String getLIST_CREATEPER() {
        return LIST_CREATEPER;
    }

    public void setLIST_CREATEPER(String LIST_CREATEPER) {
        this.LIST_CREATEPER = LIST_CREATEPER;
    }

    public String getLIST_CREATEPERNAME() {
        return LIST_CREATEPERNAME;
    }

    public void setLIST_CREATEPERNAME(String LIST_CREATEPERNAME) {
        this.LIST_CREATEPERNAME = LIST_CREATEPERNAME;
    }

    public String getLIST_CREATEDATE() {
        return LIST_CREATEDATE;
    }

    public void setLIST_CREATEDATE(String LIST_CREATEDATE) {
        this.LIST_CREATEDATE = LIST_CREATEDATE;
    }

    public String getLIST_REASON() {
        return LIST_REASON;
    }

    public void setLIST_REASON(String LIST_REASON) {
        this.LIST_REASON = LIST_REASON;
    }

    public String getLIST_CHECKPER() {
        return LIST_CHECKPER;
    }

    public void setLIST_CHECKPER(String LIST_CHECKPER) {
        this.LIST_CHECKPER = LIST_CHECKPER;
    }

    public String getLIST_CHECKPERNAME() {
        return LIST_CHECKPERNAME;
    }

    public void setLIST_CHECKPERNAME(String LIST_CHECKPERNAME) {
        this.LIST_CHECKPERNAME = LIST_CHECKPERNAME;
    }

    public String getLIST_CHECKDATE() {
        return LIST_CHECKDATE;
    }

    public void setLIST_CHECKDATE(String LIST_CHECKDATE) {
        this.LIST_CHECKDATE = LIST_CHECKDATE;
    }

    public String getLIST_COUNT() {
        return LIST_COUNT;
    }

    public void setLIST_COUNT(String LIST_COUNT) {
        this.LIST_COUNT = LIST_COUNT;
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

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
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

    public String getLIST_CONFIRMPER() {
        return LIST_CONFIRMPER;
    }

    public void setLIST_CONFIRMPER(String LIST_CONFIRMPER) {
        this.LIST_CONFIRMPER = LIST_CONFIRMPER;
    }

    public String getLIST_CONFIRMPERNAME() {
        return LIST_CONFIRMPERNAME;
    }

    public void setLIST_CONFIRMPERNAME(String LIST_CONFIRMPERNAME) {
        this.LIST_CONFIRMPERNAME = LIST_CONFIRMPERNAME;
    }

    public String getLIST_CONFIRMDATE() {
        return LIST_CONFIRMDATE;
    }

    public void setLIST_CONFIRMDATE(String LIST_CONFIRMDATE) {
        this.LIST_CONFIRMDATE = LIST_CONFIRMDATE;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getSTORAGE_NAME() {
        return STORAGE_NAME;
    }

    public void setSTORAGE_NAME(String STORAGE_NAME) {
        this.STORAGE_NAME = STORAGE_NAME;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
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

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int Flag) {
        this.Flag = Flag;
    }

    /**
     * Returns whatever object the setter stored; on an instance rebuilt from a Parcel this is
     * null, because the field is never parceled.
     */
    public Object getCREATE_DATE_START() {
        return CREATE_DATE_START;
    }

    public void setCREATE_DATE_START(Object CREATE_DATE_START) {
        this.CREATE_DATE_START = CREATE_DATE_START;
    }

    public Object getCREATE_DATE_END() {
        return CREATE_DATE_END;
    }

    public void setCREATE_DATE_END(Object CREATE_DATE_END) {
        this.CREATE_DATE_END = CREATE_DATE_END;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public String getGENERAL_AGENT_NAME() {
        return GENERAL_AGENT_NAME;
    }

    public void setGENERAL_AGENT_NAME(String GENERAL_AGENT_NAME) {
        this.GENERAL_AGENT_NAME = GENERAL_AGENT_NAME;
    }

    public String getSUPPLIER_NAME() {
        return SUPPLIER_NAME;
    }

    public void setSUPPLIER_NAME(String SUPPLIER_NAME) {
        this.SUPPLIER_NAME = SUPPLIER_NAME;
    }

    public String getLIST_RANGE() {
        return LIST_RANGE;
    }

    public void setLIST_RANGE(String LIST_RANGE) {
        this.LIST_RANGE = LIST_RANGE;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors, which holds because only
     * strings and one int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted; every call writes the same 29 values, 28 strings and
     * one int, in fixed order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LIST_ID);
        dest.writeString(LIST_DATE);
        dest.writeString(COUNT_ID);
        dest.writeString(LIST_CREATEPER);
        dest.writeString(LIST_CREATEPERNAME);
        dest.writeString(LIST_CREATEDATE);
        dest.writeString(LIST_REASON);
        dest.writeString(LIST_CHECKPER);
        dest.writeString(LIST_CHECKPERNAME);
        dest.writeString(LIST_CHECKDATE);
        dest.writeString(LIST_COUNT);
        dest.writeString(STATUS);
        dest.writeString(REMARK);
        dest.writeString(VERSION);
        dest.writeString(OPERATORID);
        dest.writeString(OPERATEDATE);
        dest.writeString(LIST_CONFIRMPER);
        dest.writeString(LIST_CONFIRMPERNAME);
        dest.writeString(LIST_CONFIRMDATE);
        dest.writeString(STORAGE_ID);
        dest.writeString(STORAGE_NAME);
        dest.writeString(GROUP_ID);
        dest.writeString(GENERAL_AGENT);
        dest.writeString(SUPPLIER_ID);
        // Written between SUPPLIER_ID and GROUP_NAME so it matches the readInt position in the
        // Parcel constructor.
        dest.writeInt(Flag);
        dest.writeString(GROUP_NAME);
        dest.writeString(GENERAL_AGENT_NAME);
        dest.writeString(SUPPLIER_NAME);
        // Final value written; a field added later should be appended here and at the end of the
        // Parcel constructor together.
        dest.writeString(LIST_RANGE);
    }
}
