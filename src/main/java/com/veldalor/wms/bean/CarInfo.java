/*
 * Holds a return code, a message and a list of ListCapacity entries, each entry carrying an ID,
 * CAR_ID, CAR_DRIVER, PHONE and a selected flag. Entries implement Android's Parcelable, so
 * writeToParcel can flatten them into a Parcel. CREATOR and the Parcel constructor rebuild them by
 * reading the fields back in the same order they were written.
 */
package com.veldalor.wms.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarInfo {
    private int ret;
    private String msg;
    private List<ListCapacity> ListCapacity;


    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }


    public void setListCapacity(List<ListCapacity> ListCapacity) {
        this.ListCapacity = ListCapacity;
    }

    public List<ListCapacity> getListCapacity() {
        return ListCapacity;
    }

    public static class ListCapacity implements Parcelable {
        private String ID;
        /**
         * Parcelable requires this static CREATOR; it rebuilds entries through the Parcel
         * constructor, and newArray returns an array whose slots are all null.
         */
        public static final Creator<ListCapacity> CREATOR = new Creator<ListCapacity>() {
            @Override
            public ListCapacity createFromParcel(Parcel in) {
                return new ListCapacity(in);
            }

            @Override
            public ListCapacity[] newArray(int size) {
                return new ListCapacity[size];
            }
        };

        public ListCapacity() {

        }

        /**
         * Reads in exactly the order writeToParcel writes: ID, CAR_ID, CAR_DRIVER, PHONE, then one
         * byte for selected. Reordering either side shifts every later field.
         */
        public ListCapacity(Parcel in) {
            ID = in.readString();
            CAR_ID = in.readString();
            CAR_DRIVER = in.readString();
            PHONE = in.readString();
            // Any nonzero byte counts as true; writeToParcel writes 1 for true and 0 for false.
            selected = in.readByte() != 0;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public String getCAR_ID() {
            return CAR_ID;
        }

        public String getCAR_DRIVER() {
            return CAR_DRIVER;
        }

        public void setCAR_DRIVER(String CAR_DRIVER) {
            this.CAR_DRIVER = CAR_DRIVER;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        private String CAR_ID;
        private String CAR_DRIVER;
        private String PHONE;
        /**
         * The false initializer runs before any constructor body, so the Parcel constructor then
         * overwrites it with the stored flag.
         */
        boolean selected = false;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * 0 reports that the parcel holds no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ID);
            dest.writeString(CAR_ID);
            dest.writeString(CAR_DRIVER);
            dest.writeString(PHONE);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static Creator<ListCapacity> getCREATOR() {
            return CREATOR;
        }


        public void setCAR_ID(String CAR_ID) {
            this.CAR_ID = CAR_ID;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Same effect as setSelected; both assign the one selected field.
         */
        public void setIsSelected(boolean isSelected) {
            this.selected = isSelected;

        }
    }
}
