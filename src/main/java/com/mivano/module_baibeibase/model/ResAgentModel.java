/*
 * Holds an agent's type and organisation code as strings and makes them Parcelable, writing type
 * before orgCode and reading them back in that order.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代理商信息
 */
public class ResAgentModel implements Parcelable {

    /**
     * orgCode : 1232131231
     * type : 1
     */

    private String type;
    private String orgCode;

    /**
     * Reads type first, then orgCode, matching writeToParcel; the field declaration order does not
     * matter, only this pairing does.
     */
    protected ResAgentModel(Parcel in) {
        type = in.readString();
        orgCode = in.readString();
    }

    public static final Creator<ResAgentModel> CREATOR = new Creator<ResAgentModel>() {
        @Override
        public ResAgentModel createFromParcel(Parcel in) {
            return new ResAgentModel(in);
        }

        @Override
        public ResAgentModel[] newArray(int size) {
            return new ResAgentModel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Leaves type and orgCode null; callers set them through the setters.
     */
    public ResAgentModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(orgCode);
    }
}
