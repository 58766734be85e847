/*
 * Holds the thirteen string fields of a login response, among them the session id and access
 * token, and moves them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in the same fixed order, and CREATOR rebuilds an instance through
 * that constructor. The rest of the class is plain getters and setters with no checks, so each
 * field may be null.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desciption: 登录接口响应model
 */
public class TokenInfo implements Parcelable {

    /**
     * Zero means the parcel holds no file descriptors, which is true here since every field is a
     * string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel keeps strings by position, not by name, so this order must match the constructor
     * line for line; if memberUnitsId and mobile were written in swapped order but read in the old
     * order, the two values would come back swapped. A new field has to be added at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flag);
        dest.writeString(this.unitNo);
        dest.writeString(this.wid);
        dest.writeString(this.memberUnitsId);
        dest.writeString(this.mobile);
        dest.writeString(this.createdTime);
        dest.writeString(this.userType);
        dest.writeString(this.sessionId);
        dest.writeString(this.broker);
        dest.writeString(this.agentStatus);
        dest.writeString(this.userId);
        dest.writeString(this.orgId);
        dest.writeString(this.accessToken);
    }

    public TokenInfo() {
    }

    /**
     * Reads the thirteen strings in the order writeToParcel wrote them; a field that was null when
     * written is read back as null.
     */
    protected TokenInfo(Parcel in) {
        this.flag = in.readString();
        this.unitNo = in.readString();
        this.wid = in.readString();
        this.memberUnitsId = in.readString();
        this.mobile = in.readString();
        this.createdTime = in.readString();
        this.userType = in.readString();
        this.sessionId = in.readString();
        this.broker = in.readString();
        this.agentStatus = in.readString();
        this.userId = in.readString();
        this.orgId = in.readString();
        this.accessToken = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a TokenInfo and newArray to size typed arrays, so
     * both are required by the Parcelable contract.
     */
    public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel source) {
            return new TokenInfo(source);
        }

        @Override
        public TokenInfo[] newArray(int size) {
            return new TokenInfo[size];
        }
    };

    /**
     * Fields follow the methods in this class; their order here has no effect on the parcel, which
     * only follows writeToParcel and the reading constructor.
     */
    private String flag;
    private String unitNo;
    private String wid;
    private String memberUnitsId;
    private String mobile;
    private String createdTime;
    private String userType;
    private String sessionId;
    private String broker;
    private String agentStatus;
    private String userId;
    private String orgId;
    private String accessToken;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getMemberUnitsId() {
        return memberUnitsId;
    }

    public void setMemberUnitsId(String memberUnitsId) {
        this.memberUnitsId = memberUnitsId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
