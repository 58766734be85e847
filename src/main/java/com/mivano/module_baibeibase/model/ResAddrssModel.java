/*
 * A delivery address that can travel in an Intent or Bundle as a Parcelable, as
 * AppRouter.routeToAddr sends it. The parcel constructor reads the six strings in the same order
 * writeToParcel writes them, and that order is the parcel format. A new field must go at the same
 * place in both methods, or the values shift into the wrong fields.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class ResAddrssModel implements Parcelable {
    private String receiveName;
    private String phoneNo;
    private String province;
    private String city;
    private String region;
    private String detailAddress;

    /**
     * Creates an empty address whose fields are filled in through the setters.
     */
    public ResAddrssModel() {
    }

    /**
     * Any field can come back null, since writeString accepts null.
     */
    protected ResAddrssModel(Parcel in) {
        receiveName = in.readString();
        phoneNo = in.readString();
        province = in.readString();
        city = in.readString();
        region = in.readString();
        detailAddress = in.readString();
    }

    /**
     * Parcelable requires this field; the system uses CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<ResAddrssModel> CREATOR = new Creator<ResAddrssModel>() {
        @Override
        public ResAddrssModel createFromParcel(Parcel in) {
            return new ResAddrssModel(in);
        }

        @Override
        public ResAddrssModel[] newArray(int size) {
            return new ResAddrssModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because none of the fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiveName);
        dest.writeString(phoneNo);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(detailAddress);
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
