/*
 * Describes one home page area: URL, name, color, a display flag and a list of
 * ResHomeCommonImgTxtModel entries. isDisplay turns the string flag into a boolean, true only for
 * "1". Its parcel layout puts the entry list first and then four strings, unlike the field
 * declaration order, and the protected constructor mirrors that layout.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResHomeItemModel implements Parcelable {

    /**
     * areaUrl : fffffafasdfasdfaf
     * areaName : 首页右侧标题一
     */

    private String areaUrl;
    private String areaName;
    private String areaColor;
    private List<ResHomeCommonImgTxtModel> areaDetailsVOList;
    private String isDisplay; // 1 显示  0隐藏


    public ResHomeItemModel() {
    }

    public List<ResHomeCommonImgTxtModel> getAreaDetailsVOList() {
        return areaDetailsVOList;
    }

    /**
     * Returns true only when the flag is exactly "1"; null, "0", " 1" or any other text gives
     * false.
     */
    public boolean isDisplay() {
        return "1".equals(isDisplay);
    }

    public void setAreaDetailsVOList(List<ResHomeCommonImgTxtModel> areaDetailsVOList) {
        this.areaDetailsVOList = areaDetailsVOList;
    }

    public String getAreaColor() {
        return areaColor;
    }

    public void setAreaColor(String areaColor) {
        this.areaColor = areaColor;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * Reads the list first, then areaUrl, areaName, areaColor, isDisplay, matching writeToParcel
     * rather than the field order above.
     */
    protected ResHomeItemModel(Parcel in) {
        areaDetailsVOList = in.createTypedArrayList(ResHomeCommonImgTxtModel.CREATOR);
        areaUrl = in.readString();
        areaName = in.readString();
        areaColor = in.readString();
        isDisplay = in.readString();
    }

    public static final Creator<ResHomeItemModel> CREATOR = new Creator<ResHomeItemModel>() {
        @Override
        public ResHomeItemModel createFromParcel(Parcel in) {
            return new ResHomeItemModel(in);
        }

        @Override
        public ResHomeItemModel[] newArray(int size) {
            return new ResHomeItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry in turn writes its own nested ResMallModel list, so one parcel holds three
        // levels of objects.
        dest.writeTypedList(areaDetailsVOList);
        dest.writeString(areaUrl);
        dest.writeString(areaName);
        dest.writeString(areaColor);
        dest.writeString(isDisplay);
    }
}
