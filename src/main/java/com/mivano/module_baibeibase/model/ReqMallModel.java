/*
 * Carries a goods number and a quantity, both as strings, and can be passed between Android
 * components as a Parcelable; the parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商城商品信息
 */
public class ReqMallModel implements Parcelable {

    private String goodsNo;
    private String num;

    public ReqMallModel(String goodsNo, String num) {
        this.goodsNo = goodsNo;
        this.num = num;
    }

    /**
     * Reads goodsNo then num, the exact order writeToParcel writes them; swapping either side
     * would swap the two values.
     */
    protected ReqMallModel(Parcel in) {
        goodsNo = in.readString();
        num = in.readString();
    }

    /**
     * Lets Parcel and Intent extras rebuild instances through the protected constructor.
     */
    public static final Creator<ReqMallModel> CREATOR = new Creator<ReqMallModel>() {
        @Override
        public ReqMallModel createFromParcel(Parcel in) {
            return new ReqMallModel(in);
        }

        @Override
        public ReqMallModel[] newArray(int size) {
            return new ReqMallModel[size];
        }
    };

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsNo);
        dest.writeString(num);
    }
}
