/*
 * Holds one gift card's face value, balance, name, expiry text, status, asset and card numbers and
 * picture; the four TYPE constants give the status strings that assetstatus can be compared
 * against.
 */
package com.mivano.module_baibeibase.model;

public class ResGiftCardItemModel {

    /**
     * faceprice and assetbalance are floats, so an amount such as 0.1 is held only approximately;
     * format them before display rather than relying on exact decimal values.
     */
    private float faceprice;  //  卡面值
    private float assetbalance;   // 卡余额
    private String cardname; // 卡名称
    private String limitdate; // “有效期至：“时间
    /**
     * Plain string; matching it to TYPE_USABLE, TYPE_FROZEN, TYPE_EXPIRED or TYPE_USED needs
     * exact, case-sensitive equality.
     */
    private String assetstatus; // 卡状态
    private String assetno;
    private String cardno; // 卡号
    private String cardpic;


    /**
     * Public constants so other classes can test a card's status without repeating the literal
     * strings.
     */
    public final static String TYPE_USABLE = "USABLE"; // 激活
    public final static String TYPE_FROZEN = "FROZEN"; // 冻结
    public final static String TYPE_EXPIRED = "EXPIRED"; // 失效
    public final static String TYPE_USED = "USED"; // 已用完

    public float getFaceprice() {
        return faceprice;
    }

    public void setFaceprice(float faceprice) {
        this.faceprice = faceprice;
    }

    public float getAssetbalance() {
        return assetbalance;
    }

    public void setAssetbalance(float assetbalance) {
        this.assetbalance = assetbalance;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getLimitdate() {
        return limitdate;
    }

    public void setLimitdate(String limitdate) {
        this.limitdate = limitdate;
    }

    public String getAssetstatus() {
        return assetstatus;
    }

    public void setAssetstatus(String assetstatus) {
        this.assetstatus = assetstatus;
    }

    public String getAssetno() {
        return assetno;
    }

    public void setAssetno(String assetno) {
        this.assetno = assetno;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardpic() {
        return cardpic;
    }

    public void setCardpic(String cardpic) {
        this.cardpic = cardpic;
    }
}
