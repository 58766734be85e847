/*
 * Holds one ad entry, a jump URL, title, order number and picture URL, all strings, and makes it
 * Parcelable so it can be passed between Android components; the four strings are written and read
 * in one fixed order.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResAdModel implements Parcelable {

    private String jumpurl;
    private String title;
    private String orderno;
    private String picurl;

    /**
     * Reads jumpurl, title, orderno, picurl in the order writeToParcel writes them; any new field
     * must be added at the same position on both sides.
     */
    protected ResAdModel(Parcel in) {
        jumpurl = in.readString();
        title = in.readString();
        orderno = in.readString();
        picurl = in.readString();
    }

    public static final Creator<ResAdModel> CREATOR = new Creator<ResAdModel>() {
        @Override
        public ResAdModel createFromParcel(Parcel in) {
            return new ResAdModel(in);
        }

        @Override
        public ResAdModel[] newArray(int size) {
            return new ResAdModel[size];
        }
    };

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public ResAdModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jumpurl);
        dest.writeString(title);
        dest.writeString(orderno);
        dest.writeString(picurl);
    }
}
