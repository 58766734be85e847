/*
 * Describes one entry inside a home page area: its URL and URL type, code, name, priority,
 * picture, app and H5 links, product count, and a nested list of ResMallModel products. It is
 * Parcelable, writing nine strings in a fixed order and then the product list, and the protected
 * constructor reads them back in exactly that order. Because the list is written with
 * writeTypedList and read with ResMallModel.CREATOR, ResMallModel's own parcel layout becomes part
 * of this one.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页 右侧标题  统一的model
 */
public class ResHomeCommonImgTxtModel implements Parcelable {


    /**
     * areaDetailsUrl : https://www.baidu.com/
     * areaDetailsCode : 1
     * areaDetailsName : 首页右侧模块名称一
     * areaDetailsPrioritry : 0
     * areaDetailsUrlType : 1
     * productCount : 6
     */

    private String areaDetailsUrl;
    private String areaDetailsCode;
    private String areaDetailsName;
    /**
     * Held as a string, as is productCount, so sorting or counting with them needs parsing first;
     * for example "10" sorts before "9" as text.
     */
    private String areaDetailsPrioritry;
    private String areaDetailsUrlType;
    private String productCount;
    private String areaDetailsPic;
    private String appUrl;
    private String h5Url;
    /**
     * Parceled with writeTypedList; a null list is written as a -1 length and comes back as null
     * from createTypedArrayList, and null elements likewise round-trip as null.
     */
    private List<ResMallModel> productVOList;

    /**
     * Leaves every field null, including productVOList.
     */
    public ResHomeCommonImgTxtModel() {
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them, then the product list last;
     * inserting a field anywhere must be mirrored at the same position in writeToParcel.
     */
    protected ResHomeCommonImgTxtModel(Parcel in) {
        areaDetailsUrl = in.readString();
        areaDetailsCode = in.readString();
        areaDetailsName = in.readString();
        areaDetailsPrioritry = in.readString();
        areaDetailsUrlType = in.readString();
        productCount = in.readString();
        areaDetailsPic = in.readString();
        appUrl = in.readString();
        h5Url = in.readString();
        // Uses ResMallModel.CREATOR to rebuild each element, so a change to ResMallModel's field
        // order affects data parceled here too.
        productVOList = in.createTypedArrayList(ResMallModel.CREATOR);
    }

    public static final Creator<ResHomeCommonImgTxtModel> CREATOR = new Creator<ResHomeCommonImgTxtModel>() {
        @Override
        public ResHomeCommonImgTxtModel createFromParcel(Parcel in) {
            return new ResHomeCommonImgTxtModel(in);
        }

        @Override
        public ResHomeCommonImgTxtModel[] newArray(int size) {
            return new ResHomeCommonImgTxtModel[size];
        }
    };

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAreaDetailsUrl() {
        return areaDetailsUrl;
    }

    public void setAreaDetailsUrl(String areaDetailsUrl) {
        this.areaDetailsUrl = areaDetailsUrl;
    }

    public String getAreaDetailsCode() {
        return areaDetailsCode;
    }

    public void setAreaDetailsCode(String areaDetailsCode) {
        this.areaDetailsCode = areaDetailsCode;
    }

    public String getAreaDetailsName() {
        return areaDetailsName;
    }

    public void setAreaDetailsName(String areaDetailsName) {
        this.areaDetailsName = areaDetailsName;
    }

    public String getAreaDetailsPrioritry() {
        return areaDetailsPrioritry;
    }

    public void setAreaDetailsPrioritry(String areaDetailsPrioritry) {
        this.areaDetailsPrioritry = areaDetailsPrioritry;
    }

    public String getAreaDetailsUrlType() {
        return areaDetailsUrlType;
    }

    public void setAreaDetailsUrlType(String areaDetailsUrlType) {
        this.areaDetailsUrlType = areaDetailsUrlType;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getAreaDetailsPic() {
        return areaDetailsPic;
    }

    public void setAreaDetailsPic(String areaDetailsPic) {
        this.areaDetailsPic = areaDetailsPic;
    }

    public List<ResMallModel> getProductVOList() {
        return productVOList;
    }

    public void setProductVOList(List<ResMallModel> productVOList) {
        this.productVOList = productVOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaDetailsUrl);
        dest.writeString(areaDetailsCode);
        dest.writeString(areaDetailsName);
        dest.writeString(areaDetailsPrioritry);
        dest.writeString(areaDetailsUrlType);
        dest.writeString(productCount);
        dest.writeString(areaDetailsPic);
        dest.writeString(appUrl);
        dest.writeString(h5Url);
        // Written last so it lines up with the last read in the protected constructor.
        dest.writeTypedList(productVOList);
    }
}
