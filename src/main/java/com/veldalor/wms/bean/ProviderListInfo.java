/*
 * Carries a message and a list of provider records, and lets both be flattened into and rebuilt
 * from an Android Parcel. The outer writeToParcel writes the message, then hands the list to
 * writeTypedList, which calls each Result's own writeToParcel. Reading replays the same order
 * through CREATOR, the protected Parcel constructors and Result.CREATOR. Result also marks a
 * subset of its fields with Gson's Expose annotation and extends the data-binding BaseObservable.
 * Apart from parcelling, the members are plain setters and getters.
 */
package com.veldalor.wms.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 供应商
 */
public class ProviderListInfo implements Parcelable {

    /**
     * Written first and read first; Parcel string methods accept null, so a null message comes
     * back as null.
     */
    private String msg;
    /**
     * Flattened with writeTypedList. A null list is read back as null, and otherwise
     * createTypedArrayList returns an ArrayList whatever List type was set.
     */
    private List<Result> result;

    /**
     * Reads in exactly the order writeToParcel writes: the string first, then the list. Swapping
     * either side alone would misalign every later read.
     */
    protected ProviderListInfo(Parcel in) {
        msg = in.readString();
        // Result.CREATOR decodes each element, so Result's own read and write order must also
        // match.
        result = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * Parcelable requires this public static field named CREATOR. The framework uses it to rebuild
     * instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<ProviderListInfo> CREATOR = new Creator<ProviderListInfo>() {
        @Override
        public ProviderListInfo createFromParcel(Parcel in) {
            return new ProviderListInfo(in);
        }

        @Override
        public ProviderListInfo[] newArray(int size) {
            return new ProviderListInfo[size];
        }
    };

    /**
     * flags is passed on only implicitly; writeTypedList records the list size before the elements
     * so the reader knows how many Results to create.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeTypedList(result);
    }

    /**
     * Zero reports that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getResult and in the next writeToParcel.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    public List<Result> getResult() {
        return result;
    }

    /**
     * One provider record whose Parcel layout is the declaration order of its fields.
     * writeToParcel and the Parcel constructor must list them identically.
     */
    public static class Result extends BaseObservable implements Parcelable {

        /**
         * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation. Then
         * only the annotated fields are written and read: SUPPLIER_ID, GENERAL_AGENT, Group_id,
         * STORAGE_ID, PROVIDER_ID, PROVIDER_NAME, LINKMAN, MOBILE and AREA_ID. The rest keep their
         * defaults. With a default Gson the annotation is ignored.
         */
        @Expose(serialize = true)
        private String SUPPLIER_ID;
        @Expose(serialize = true)
        private String GENERAL_AGENT;
        /**
         * The JSON key GROUP_ID comes from SerializedName, so this field can be renamed without
         * changing the JSON. Under Gson's default naming every other field's name must match its
         * key exactly, case included.
         */
        @Expose(serialize = true)
        @SerializedName("GROUP_ID")
        private String Group_id;
        @Expose(serialize = true)
        private String STORAGE_ID;
        @Expose(serialize = true)
        private String PROVIDER_ID;
        private String PRO_TYPE_ID;
        private String PRO_TYPE_NAME;
        @Expose(serialize = true)
        private String PROVIDER_NAME;
        private String ADDRESS;
        @Expose(serialize = true)
        private String LINKMAN;
        private String PHONE;
        @Expose(serialize = true)
        private String MOBILE;
        private String FAX;
        private String EMAIL;
        private String POSTCODE;
        private String BANK;
        private String ACCOUNT_NAME;
        private String ACCOUNT;
        private String PY_NAME;
        /**
         * ARR_DAYS and PERCENT are primitive floats, so when JSON lacks them they stay 0.0 rather
         * than null. They are parcelled with writeFloat and readFloat.
         */
        private float ARR_DAYS;
        private String PROVIDER_LEVEL;
        private String PROVIDERTYPE_STATE;
        private String VC_DICTIONARY_NAME;
        private float PERCENT;
        private String REMARK;
        /**
         * Primitive boolean, false by default, parcelled as a single byte.
         */
        private boolean IsCheckRec;
        private String NATURE;
        private String WEBSITE;
        private String LEGALMAN;
        @Expose(serialize = true)
        private String AREA_ID;
        private String REGADDRESS;
        private String INVOICETITLE;
        private String TAXNUMBER;
        private String PAY_TYPE_ID;
        private String INVOICEADDRESS;
        private String RECIPIENT;
        private String RECPHONE;
        private String RECFAX;
        private String RECEMAIL;
        private String VERSION;
        private String IdsForSearch;


        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor; this
         * restores new Result() for building an empty record by hand or by reflection.
         */
        public Result() {
        }

        /**
         * Every read here must line up one-for-one with a write in writeToParcel. Strings use
         * readString, the two floats readFloat and the flag readByte, each at the same position.
         */
        protected Result(Parcel in) {
            SUPPLIER_ID = in.readString();
            GENERAL_AGENT = in.readString();
            // The JSON key is GROUP_ID, but in the Parcel this value simply sits third, after
            // GENERAL_AGENT.
            Group_id = in.readString();
            STORAGE_ID = in.readString();
            PROVIDER_ID = in.readString();
            PRO_TYPE_ID = in.readString();
            PRO_TYPE_NAME = in.readString();
            PROVIDER_NAME = in.readString();
            ADDRESS = in.readString();
            LINKMAN = in.readString();
            PHONE = in.readString();
            MOBILE = in.readString();
            FAX = in.readString();
            EMAIL = in.readString();
            POSTCODE = in.readString();
            BANK = in.readString();
            ACCOUNT_NAME = in.readString();
            ACCOUNT = in.readString();
            PY_NAME = in.readString();
            // A float read in a string slot, or the reverse, would corrupt this and every
            // following field, so the type at each position matters as much as the order.
            ARR_DAYS = in.readFloat();
            PROVIDER_LEVEL = in.readString();
            PROVIDERTYPE_STATE = in.readString();
            VC_DICTIONARY_NAME = in.readString();
            PERCENT = in.readFloat();
            REMARK = in.readString();
            // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
            IsCheckRec = in.readByte() != 0;
            NATURE = in.readString();
            WEBSITE = in.readString();
            LEGALMAN = in.readString();
            AREA_ID = in.readString();
            REGADDRESS = in.readString();
            INVOICETITLE = in.readString();
            TAXNUMBER = in.readString();
            PAY_TYPE_ID = in.readString();
            INVOICEADDRESS = in.readString();
            RECIPIENT = in.readString();
            RECPHONE = in.readString();
            RECFAX = in.readString();
            RECEMAIL = in.readString();
            VERSION = in.readString();
            // Last slot in the layout; a new field is safest appended after this line and after
            // the matching write in writeToParcel.
            IdsForSearch = in.readString();
        }

        /**
         * flags is not used. Each field is written in declaration order, mirroring the Parcel
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(SUPPLIER_ID);
            dest.writeString(GENERAL_AGENT);
            dest.writeString(Group_id);
            dest.writeString(STORAGE_ID);
            dest.writeString(PROVIDER_ID);
            dest.writeString(PRO_TYPE_ID);
            dest.writeString(PRO_TYPE_NAME);
            dest.writeString(PROVIDER_NAME);
            dest.writeString(ADDRESS);
            dest.writeString(LINKMAN);
            dest.writeString(PHONE);
            dest.writeString(MOBILE);
            dest.writeString(FAX);
            dest.writeString(EMAIL);
            dest.writeString(POSTCODE);
            dest.writeString(BANK);
            dest.writeString(ACCOUNT_NAME);
            dest.writeString(ACCOUNT);
            dest.writeString(PY_NAME);
            dest.writeFloat(ARR_DAYS);
            dest.writeString(PROVIDER_LEVEL);
            dest.writeString(PROVIDERTYPE_STATE);
            dest.writeString(VC_DICTIONARY_NAME);
            dest.writeFloat(PERCENT);
            dest.writeString(REMARK);
            // Encodes true as 1 and false as 0 to pair with the readByte() != 0 check on the read
            // side.
            dest.writeByte((byte) (IsCheckRec ? 1 : 0));
            dest.writeString(NATURE);
            dest.writeString(WEBSITE);
            dest.writeString(LEGALMAN);
            dest.writeString(AREA_ID);
            dest.writeString(REGADDRESS);
            dest.writeString(INVOICETITLE);
            dest.writeString(TAXNUMBER);
            dest.writeString(PAY_TYPE_ID);
            dest.writeString(INVOICEADDRESS);
            dest.writeString(RECIPIENT);
            dest.writeString(RECPHONE);
            dest.writeString(RECFAX);
            dest.writeString(RECEMAIL);
            dest.writeString(VERSION);
            // Last write; it must stay paired with the last read in the Parcel constructor.
            dest.writeString(IdsForSearch);
        }

        /**
         * Used by the outer class's createTypedArrayList to decode each list element.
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

        /**
         * Zero reports that no file descriptors are parcelled.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Like the other setters, assigns without validation; null and empty strings are stored as
         * given.
         */
        public void setSUPPLIER_ID(String SUPPLIER_ID) {
            this.SUPPLIER_ID = SUPPLIER_ID;
        }

        public String getSUPPLIER_ID() {
            return SUPPLIER_ID;
        }

        public void setGENERAL_AGENT(String GENERAL_AGENT) {
            this.GENERAL_AGENT = GENERAL_AGENT;
        }

        public String getGENERAL_AGENT() {
            return GENERAL_AGENT;
        }

        /**
         * Renaming this accessor does not affect the JSON key, which SerializedName fixes as
         * GROUP_ID on the field.
         */
        public void setGroup_id(String Group_id) {
            this.Group_id = Group_id;
        }

        public String getGroup_id() {
            return Group_id;
        }

        public void setSTORAGE_ID(String STORAGE_ID) {
            this.STORAGE_ID = STORAGE_ID;
        }

        public String getSTORAGE_ID() {
            return STORAGE_ID;
        }

        public void setPROVIDER_ID(String PROVIDER_ID) {
            this.PROVIDER_ID = PROVIDER_ID;
        }

        public String getPROVIDER_ID() {
            return PROVIDER_ID;
        }

        public void setPRO_TYPE_ID(String PRO_TYPE_ID) {
            this.PRO_TYPE_ID = PRO_TYPE_ID;
        }

        public String getPRO_TYPE_ID() {
            return PRO_TYPE_ID;
        }

        public void setPRO_TYPE_NAME(String PRO_TYPE_NAME) {
            this.PRO_TYPE_NAME = PRO_TYPE_NAME;
        }

        public String getPRO_TYPE_NAME() {
            return PRO_TYPE_NAME;
        }


        public void setPROVIDER_NAME(String PROVIDER_NAME) {
            this.PROVIDER_NAME = PROVIDER_NAME;
        }

        public String getPROVIDER_NAME() {
            return PROVIDER_NAME;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setFAX(String FAX) {
            this.FAX = FAX;
        }

        public String getFAX() {
            return FAX;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setPOSTCODE(String POSTCODE) {
            this.POSTCODE = POSTCODE;
        }

        public String getPOSTCODE() {
            return POSTCODE;
        }

        public void setBANK(String BANK) {
            this.BANK = BANK;
        }

        public String getBANK() {
            return BANK;
        }

        public void setACCOUNT_NAME(String ACCOUNT_NAME) {
            this.ACCOUNT_NAME = ACCOUNT_NAME;
        }

        public String getACCOUNT_NAME() {
            return ACCOUNT_NAME;
        }

        public void setACCOUNT(String ACCOUNT) {
            this.ACCOUNT = ACCOUNT;
        }

        public String getACCOUNT() {
            return ACCOUNT;
        }

        public void setPY_NAME(String PY_NAME) {
            this.PY_NAME = PY_NAME;
        }

        public String getPY_NAME() {
            return PY_NAME;
        }

        /**
         * Stored as a float, so fractional day counts such as 1.5 are kept.
         */
        public void setARR_DAYS(float ARR_DAYS) {
            this.ARR_DAYS = ARR_DAYS;
        }

        public float getARR_DAYS() {
            return ARR_DAYS;
        }

        public void setPROVIDER_LEVEL(String PROVIDER_LEVEL) {
            this.PROVIDER_LEVEL = PROVIDER_LEVEL;
        }

        public String getPROVIDER_LEVEL() {
            return PROVIDER_LEVEL;
        }

        public void setPROVIDERTYPE_STATE(String PROVIDERTYPE_STATE) {
            this.PROVIDERTYPE_STATE = PROVIDERTYPE_STATE;
        }

        public String getPROVIDERTYPE_STATE() {
            return PROVIDERTYPE_STATE;
        }

        public void setVC_DICTIONARY_NAME(String VC_DICTIONARY_NAME) {
            this.VC_DICTIONARY_NAME = VC_DICTIONARY_NAME;
        }

        public String getVC_DICTIONARY_NAME() {
            return VC_DICTIONARY_NAME;
        }

        /**
         * Stored as a float with no range check; no value is rejected or clamped.
         */
        public void setPERCENT(float PERCENT) {
            this.PERCENT = PERCENT;
        }

        public float getPERCENT() {
            return PERCENT;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setIsCheckRec(boolean IsCheckRec) {
            this.IsCheckRec = IsCheckRec;
        }

        /**
         * The getter keeps the get prefix rather than is, returning the field unchanged.
         */
        public boolean getIsCheckRec() {
            return IsCheckRec;
        }

        public void setNATURE(String NATURE) {
            this.NATURE = NATURE;
        }

        public String getNATURE() {
            return NATURE;
        }

        public void setWEBSITE(String WEBSITE) {
            this.WEBSITE = WEBSITE;
        }

        public String getWEBSITE() {
            return WEBSITE;
        }

        public void setLEGALMAN(String LEGALMAN) {
            this.LEGALMAN = LEGALMAN;
        }

        public String getLEGALMAN() {
            return LEGALMAN;
        }

        /**
         * AREA_ID is the last of the Expose-marked fields; in the Parcel it sits after LEGALMAN.
         */
        public void setAREA_ID(String AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getAREA_ID() {
            return AREA_ID;
        }

        public void setREGADDRESS(String REGADDRESS) {
            this.REGADDRESS = REGADDRESS;
        }

        public String getREGADDRESS() {
            return REGADDRESS;
        }

        public void setINVOICETITLE(String INVOICETITLE) {
            this.INVOICETITLE = INVOICETITLE;
        }

        public String getINVOICETITLE() {
            return INVOICETITLE;
        }

        public void setTAXNUMBER(String TAXNUMBER) {
            this.TAXNUMBER = TAXNUMBER;
        }

        public String getTAXNUMBER() {
            return TAXNUMBER;
        }

        public void setPAY_TYPE_ID(String PAY_TYPE_ID) {
            this.PAY_TYPE_ID = PAY_TYPE_ID;
        }

        public String getPAY_TYPE_ID() {
            return PAY_TYPE_ID;
        }

        public void setINVOICEADDRESS(String INVOICEADDRESS) {
            this.INVOICEADDRESS = INVOICEADDRESS;
        }

        public String getINVOICEADDRESS() {
            return INVOICEADDRESS;
        }

        public void setRECIPIENT(String RECIPIENT) {
            this.RECIPIENT = RECIPIENT;
        }

        public String getRECIPIENT() {
            return RECIPIENT;
        }

        public void setRECPHONE(String RECPHONE) {
            this.RECPHONE = RECPHONE;
        }

        public String getRECPHONE() {
            return RECPHONE;
        }

        public void setRECFAX(String RECFAX) {
            this.RECFAX = RECFAX;
        }

        public String getRECFAX() {
            return RECFAX;
        }

        public void setRECEMAIL(String RECEMAIL) {
            this.RECEMAIL = RECEMAIL;
        }

        public String getRECEMAIL() {
            return RECEMAIL;
        }

        public void setVERSION(String VERSION) {
            this.VERSION = VERSION;
        }

        public String getVERSION() {
            return VERSION;
        }

        public void setIdsForSearch(String IdsForSearch) {
            this.IdsForSearch = IdsForSearch;
        }

        /**
         * Read and written last in the Parcel layout.
         */
        public String getIdsForSearch() {
            return IdsForSearch;
        }

    }
}
