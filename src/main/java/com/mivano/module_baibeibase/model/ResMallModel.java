/*
 * Holds one product or order line for the mall: names, descriptions, prices and counts, order
 * fields, and two selection fields for screens. Gson's SerializedName maps several JSON key
 * spellings onto one field, so product-style and goods-style payloads fill the same object. It is
 * Parcelable, writing fields in one fixed order that the protected constructor reads back in the
 * same order, and other models nest lists of it in their own parcels.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 商城的商品 model
 */
public class ResMallModel implements Parcelable {

    /**
     * productPrice : 200.0
     * productName : 北京代金卡券
     * productDesc : 北京代金卡券
     * productNo : s00003
     * productStatus : 0
     * sellPrice : 179.0
     * redBeanPrice : 90.0
     * productId : 10004
     * sellCount : 500
     * stock : 1000
     * maxBuyNum : 20
     *
     *
     *   productPrice": 400,//商品原价
     *             "productName": "小米抓绒衫",
     *             "productDesc": "运动衫",
     *             "productNo": "s00006",
     *             "productStatus": 0,//商品状态：0-在售中，1-已下架
     *             "sellPrice": 300,//商品售价
     *             "redBeanPrice": 200,//红豆
     *             "productId": 2,
     *             "sellCount": 112,//已兑换数量
     *             "stock": 100,//库存
     *             "maxBuyNum": 3//单次购买最多
     */

    @SerializedName(value = "productPic", alternate = {"goodsImage", "goodsImg"})
    public String goodsImage;
    public int type;       // 商品类型
    /**
     * With a value plus alternates, Gson accepts the main name or any alternate when reading; if a
     * payload carries more than one of them, the last one seen wins, and when writing JSON Gson
     * uses only the value name.
     */
    @SerializedName(value = "productPrice")
    public String productPriceOld; // 商品原价
    @SerializedName(value = "productName", alternate = "goodsName")
    public String goodsName;
    @SerializedName(value = "productDesc", alternate = "goodsDescribe")
    public String goodsDescribe;
    @SerializedName(value = "productNo", alternate = "goodsNo")
    public String goodsNo;
    public String productStatus;
    /**
     * goodsPrice takes sellPrice, goodsPrice or amount, so the same field holds a sale price or an
     * order amount depending on the payload.
     */
    @SerializedName(value = "sellPrice", alternate = {"goodsPrice", "amount"})
    public String goodsPrice;  // 商品售价
    public String cardPrice;  // 卡券类显示的卡面价格
    public String redBeanPrice;
    public String productId;
    public String priority;
    public String classify; // 商品类别

    /**
     * countSel and isSel hold screen selection state, yet both are parceled, so a selection
     * survives passing the object between components.
     */
    public int countSel; // 选中数量（购物车预览页使用）
    public int sellCount;
    public int stock;
    public int maxBuyNum;
    public String goodsNum;
    public String donateBean;
    public String orderStatus;
    public String orderNo;
    public String totalAmount;   // 订单总支付金额
    @SerializedName(value = "totalNum", alternate = "count")
    public int totalNum;    // 订单总数量
    public boolean isSel; // 是否选中（订单列表 选中订单使用）


    public ResMallModel() {
    }

    /**
     * 是否下架
     *
     * @return true 已下架
     */
    public boolean isSoldOut() {
        // Only the exact string "1" counts; a null or "0" status reads as not sold out.
        return "1".equals(productStatus);
    }

    /**
     * Reads in the same sequence writeToParcel writes, mixing strings, ints and one byte; a type
     * mismatch at any position shifts every later value.
     */
    protected ResMallModel(Parcel in) {
        classify = in.readString();
        productId = in.readString();
        goodsImage = in.readString();
        goodsName = in.readString();
        goodsDescribe = in.readString();
        goodsPrice = in.readString();
        goodsNum = in.readString();
        donateBean = in.readString();
        goodsNo = in.readString();
        priority = in.readString();
        orderNo = in.readString();
        orderStatus = in.readString();
        productStatus = in.readString();
        maxBuyNum = in.readInt();
        sellCount = in.readInt();
        stock = in.readInt();
        productPriceOld = in.readString();
        totalAmount = in.readString();
        totalNum = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isSel = in.readByte() != 0;
        countSel = in.readInt();
        type = in.readInt();
        cardPrice = in.readString();
    }

    public static final Creator<ResMallModel> CREATOR = new Creator<ResMallModel>() {
        @Override
        public ResMallModel createFromParcel(Parcel in) {
            return new ResMallModel(in);
        }

        @Override
        public ResMallModel[] newArray(int size) {
            return new ResMallModel[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classify);
        dest.writeString(productId);
        dest.writeString(goodsImage);
        dest.writeString(goodsName);
        dest.writeString(goodsDescribe);
        dest.writeString(goodsPrice);
        dest.writeString(goodsNum);
        dest.writeString(donateBean);
        dest.writeString(goodsNo);
        dest.writeString(priority);
        dest.writeString(orderNo);
        dest.writeString(orderStatus);
        dest.writeString(productStatus);
        dest.writeInt(maxBuyNum);
        dest.writeInt(sellCount);
        dest.writeInt(stock);
        dest.writeString(productPriceOld);
        dest.writeString(totalAmount);
        dest.writeInt(totalNum);
        dest.writeByte((byte) (isSel ? 1 : 0));
        dest.writeInt(countSel);
        dest.writeInt(type);
        dest.writeString(cardPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
