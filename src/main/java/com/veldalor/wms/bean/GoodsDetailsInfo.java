/*
 * Holds a message string and a list of goods detail records, and lets both be passed as an Android
 * Parcel. GoodsDetailsInfo writes msg and then its Result list, and each Result writes its own
 * fields one by one. Each protected Parcel constructor reads the values back in the exact order
 * that writeToParcel emits them, so the two methods must always be edited together. The CREATOR
 * objects on both classes are what the platform calls to rebuild single instances and arrays.
 * Result's getters and setters read and write their fields directly, with no checks.
 */
package com.veldalor.wms.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel and is protected, so code outside this package and its
 * subclasses gets instances through CREATOR rather than through new.
 */
public class GoodsDetailsInfo implements Parcelable {

    private String msg;
    /**
     * Written with writeTypedList and read back with createTypedArrayList, so a null list comes
     * back as null and an empty list comes back as an empty list.
     */
    private List<Result> result;

    /**
     * Reads msg first and the list second, in the same order as writeToParcel. Swapping the two
     * reads would make each field decode bytes meant for the other.
     */
    protected GoodsDetailsInfo(Parcel in) {
        msg = in.readString();
        result = in.createTypedArrayList(Result.CREATOR);
    }

    /**
     * The platform calls this when rebuilding from a Parcel or from Bundle extras. newArray only
     * allocates an array of the requested size, with every slot null.
     */
    public static final Creator<GoodsDetailsInfo> CREATOR = new Creator<GoodsDetailsInfo>() {
        @Override
        public GoodsDetailsInfo createFromParcel(Parcel in) {
            return new GoodsDetailsInfo(in);
        }

        @Override
        public GoodsDetailsInfo[] newArray(int size) {
            return new GoodsDetailsInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeTypedList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * One goods record. GROUP_ID, SUPPLIER_ID and GENERAL_AGENT are never written to or read from
     * a Parcel, so a Result rebuilt from a Parcel has them null even if the sender set them. The
     * other fifteen fields survive the round trip.
     */
    public static class Result implements Parcelable {

        private String GROUP_ID;
        private String SUPPLIER_ID;
        private String GENERAL_AGENT;
        private String GOODS_ID;
        private String GOODS_NAME;
        private String PROVIDER_ID;
        private String PROVIDER_NAME;
        private String BZQ_NAME;
        private String PERIODUNIT;
        private String GOODS_TYPE_ID;
        private String GOODS_TYPE_NAME;
        private String STORAGE_ID;
        private String SPECIFICATION;
        /**
         * The only numeric field, and the only one parcelled with writeFloat and readFloat. Its
         * slot sits between SPECIFICATION and IMG in both the read and the write, and a value that
         * was never set parcels as 0.0.
         */
        private float PERIOD;
        private String IMG;
        private String SPDW_NAME;
        private String UNIT;
        private String BARCODE;

        /**
         * Leaves every String null and PERIOD at 0.0 until the setters fill them.
         */
        public Result() {
        }

        /**
         * Reads the fifteen parcelled fields in the order writeToParcel writes them. An extra read
         * inserted here without a matching write would shift every later field, for example making
         * PERIOD take string bytes as a float.
         */
        protected Result(Parcel in) {
            GOODS_ID = in.readString();
            GOODS_NAME = in.readString();
            PROVIDER_ID = in.readString();
            PROVIDER_NAME = in.readString();
            BZQ_NAME = in.readString();
            PERIODUNIT = in.readString();
            GOODS_TYPE_ID = in.readString();
            GOODS_TYPE_NAME = in.readString();
            STORAGE_ID = in.readString();
            SPECIFICATION = in.readString();
            PERIOD = in.readFloat();
            IMG = in.readString();
            SPDW_NAME = in.readString();
            UNIT = in.readString();
            BARCODE = in.readString();
        }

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
            dest.writeString(GOODS_ID);
            dest.writeString(GOODS_NAME);
            dest.writeString(PROVIDER_ID);
            dest.writeString(PROVIDER_NAME);
            dest.writeString(BZQ_NAME);
            dest.writeString(PERIODUNIT);
            dest.writeString(GOODS_TYPE_ID);
            dest.writeString(GOODS_TYPE_NAME);
            dest.writeString(STORAGE_ID);
            dest.writeString(SPECIFICATION);
            dest.writeFloat(PERIOD);
            dest.writeString(IMG);
            dest.writeString(SPDW_NAME);
            dest.writeString(UNIT);
            dest.writeString(BARCODE);
        }

        @Override
        public int describeContents() {
            return 0;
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

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public String getPROVIDER_ID() {
            return PROVIDER_ID;
        }

        public void setPROVIDER_ID(String PROVIDER_ID) {
            this.PROVIDER_ID = PROVIDER_ID;
        }

        public String getPROVIDER_NAME() {
            return PROVIDER_NAME;
        }

        public void setPROVIDER_NAME(String PROVIDER_NAME) {
            this.PROVIDER_NAME = PROVIDER_NAME;
        }

        public String getBZQ_NAME() {
            return BZQ_NAME;
        }

        public void setBZQ_NAME(String BZQ_NAME) {
            this.BZQ_NAME = BZQ_NAME;
        }

        public String getPERIODUNIT() {
            return PERIODUNIT;
        }

        public void setPERIODUNIT(String PERIODUNIT) {
            this.PERIODUNIT = PERIODUNIT;
        }

        public String getGOODS_TYPE_ID() {
            return GOODS_TYPE_ID;
        }

        public void setGOODS_TYPE_ID(String GOODS_TYPE_ID) {
            this.GOODS_TYPE_ID = GOODS_TYPE_ID;
        }

        public String getGOODS_TYPE_NAME() {
            return GOODS_TYPE_NAME;
        }

        public void setGOODS_TYPE_NAME(String GOODS_TYPE_NAME) {
            this.GOODS_TYPE_NAME = GOODS_TYPE_NAME;
        }

        public String getSTORAGE_ID() {
            return STORAGE_ID;
        }

        public void setSTORAGE_ID(String STORAGE_ID) {
            this.STORAGE_ID = STORAGE_ID;
        }

        public String getSPECIFICATION() {
            return SPECIFICATION;
        }

        public void setSPECIFICATION(String SPECIFICATION) {
            this.SPECIFICATION = SPECIFICATION;
        }

        public float getPERIOD() {
            return PERIOD;
        }

        public void setPERIOD(float PERIOD) {
            this.PERIOD = PERIOD;
        }

        public String getIMG() {
            return IMG;
        }

        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getSPDW_NAME() {
            return SPDW_NAME;
        }

        public void setSPDW_NAME(String SPDW_NAME) {
            this.SPDW_NAME = SPDW_NAME;
        }

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        public String getBARCODE() {
            return BARCODE;
        }

        public void setBARCODE(String BARCODE) {
            this.BARCODE = BARCODE;
        }

        /**
         * Returns the same static CREATOR field and adds no other behavior.
         */
        public static Creator<Result> getCREATOR() {
            return CREATOR;
        }
    }
}
