/*
 * Holds a product detail response, made of a list of picture entries and one product info object,
 * and moves it between Android components as a Parcelable. The parcel stores the list first and
 * the product info second, and the reading constructor takes them back in that same order.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Desciption: 馆详情页接口响应model
 */
public class ResProductDetailModel implements Parcelable {

    private List<ResAdModel> productPicList;
    private ResMallModel productInfo;

    public ResProductDetailModel() {
    }

    public List<ResAdModel> getProductPicList() {
        return productPicList;
    }

    public void setProductPicList(List<ResAdModel> productPicList) {
        this.productPicList = productPicList;
    }

    public ResMallModel getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ResMallModel productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a list written as null comes
     * back as null, not as an empty list.
     */
    protected ResProductDetailModel(Parcel in) {
        productPicList = in.createTypedArrayList(ResAdModel.CREATOR);
        productInfo = in.readParcelable(ResMallModel.class.getClassLoader());
    }

    public static final Creator<ResProductDetailModel> CREATOR = new Creator<ResProductDetailModel>() {
        @Override
        public ResProductDetailModel createFromParcel(Parcel in) {
            return new ResProductDetailModel(in);
        }

        @Override
        public ResProductDetailModel[] newArray(int size) {
            return new ResProductDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must go first and productInfo second, so the parcel lines up with the reading
        // constructor.
        dest.writeTypedList(productPicList);
        dest.writeParcelable(productInfo, flags);
    }
}
