/*
 * An immutable key/value pair that can travel as a Parcelable. A constructor sets both fields
 * once, and there are no setters.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One name/value row of a product's specification.
 */
public class ResProductDetailDesTxtModel implements Parcelable {
    private String key;
    private String value;

    public ResProductDetailDesTxtModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the key and then the value, the same order writeToParcel writes them. Swapping either
     * side would exchange the two fields.
     */
    protected ResProductDetailDesTxtModel(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    /**
     * Lets the system rebuild single items and arrays from a parcel.
     */
    public static final Creator<ResProductDetailDesTxtModel> CREATOR = new Creator<ResProductDetailDesTxtModel>() {
        @Override
        public ResProductDetailDesTxtModel createFromParcel(Parcel in) {
            return new ResProductDetailDesTxtModel(in);
        }

        @Override
        public ResProductDetailDesTxtModel[] newArray(int size) {
            return new ResProductDetailDesTxtModel[size];
        }
    };

    /**
     * Zero, because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
