/*
 * Holds account balances as decimal strings, redBalance, kingBalance and sumAssetbalance, and
 * makes them Parcelable so they can be passed between Android components.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帐户余额信息
 */
public class ResBalanceModel implements Parcelable {
    /**
     * redBalance : 1150.00
     * kingBalance : 9.20
     */

    private String redBalance;
    private String kingBalance;
    /**
     * Kept as a string like the other balances, so a value such as 1150.00 keeps its scale and no
     * float rounding happens in this class.
     */
    private String sumAssetbalance;

    /**
     * Reads redBalance, kingBalance, sumAssetbalance in the same order writeToParcel writes them.
     */
    protected ResBalanceModel(Parcel in) {
        redBalance = in.readString();
        kingBalance = in.readString();
        sumAssetbalance = in.readString();
    }

    public static final Creator<ResBalanceModel> CREATOR = new Creator<ResBalanceModel>() {
        @Override
        public ResBalanceModel createFromParcel(Parcel in) {
            return new ResBalanceModel(in);
        }

        @Override
        public ResBalanceModel[] newArray(int size) {
            return new ResBalanceModel[size];
        }
    };

    public String getSumAssetbalance() {
        return sumAssetbalance;
    }

    public void setSumAssetbalance(String sumAssetbalance) {
        this.sumAssetbalance = sumAssetbalance;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public String getKingBalance() {
        return kingBalance;
    }

    public void setKingBalance(String kingBalance) {
        this.kingBalance = kingBalance;
    }

    /**
     * Leaves all three balances null until set.
     */
    public ResBalanceModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redBalance);
        dest.writeString(kingBalance);
        dest.writeString(sumAssetbalance);
    }
}
