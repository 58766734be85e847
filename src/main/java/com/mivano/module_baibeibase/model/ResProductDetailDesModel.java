package com.mivano.module_baibeibase.model;

/**
 * 商品Des  头部标题的model
 */
public class ResProductDetailDesModel {

    /**
     * All specification fields are optional strings and may be null.
     */
    public String productNo; // 编号
    public String productName; // 名称
    public String brand;  //   品牌编号
    public String capacity;   //    容量
    public String classify;    //      类别
    public String details;    //    规格详情
    public String material;   //   材质
    public String place;  // 产地
    public String spec;  //   规格
    public String weight;  // 重量
    public String units;   // 包装单位
    public String repair;   // 保养方法

    /**
     * Display names paired with the brand and classify codes above.
     */
    public String brandName;
    public String classifyName;
}
