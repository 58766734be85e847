/*
 * Pairs two home item models, mBannerD and mSeriesE, and moves them between Android components as
 * a Parcelable that writes and reads them in that order.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desciption: 系列model
 */
public class ResSeriesModel implements Parcelable {

    private ResHomeItemModel mBannerD;

    private ResHomeItemModel mSeriesE;

    public ResSeriesModel() {
    }

    public ResHomeItemModel getBannerD() {
        return mBannerD;
    }

    public void setBannerD(ResHomeItemModel mBannerD) {
        this.mBannerD = mBannerD;
    }

    public ResHomeItemModel getSeriesE() {
        return mSeriesE;
    }

    public void setSeriesE(ResHomeItemModel mSeriesE) {
        this.mSeriesE = mSeriesE;
    }

    /**
     * Both fields are read with ResHomeItemModel's class loader; a null field was written as null
     * and is read back as null.
     */
    protected ResSeriesModel(Parcel in) {
        mBannerD = in.readParcelable(ResHomeItemModel.class.getClassLoader());
        mSeriesE = in.readParcelable(ResHomeItemModel.class.getClassLoader());
    }

    public static final Creator<ResSeriesModel> CREATOR = new Creator<ResSeriesModel>() {
        @Override
        public ResSeriesModel createFromParcel(Parcel in) {
            return new ResSeriesModel(in);
        }

        @Override
        public ResSeriesModel[] newArray(int size) {
            return new ResSeriesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mBannerD is written before mSeriesE to match the reading constructor; swapping either
        // side would swap the two values after unparceling.
        dest.writeParcelable(mBannerD, flags);
        dest.writeParcelable(mSeriesE, flags);
    }
}
