package com.galvaren.widget.dialog.model;

import java.util.List;

/**
 * 省 → 市 → 区县 的地区数据（Gson 解析 assets/sph_district.json）
 */
public class LocationProvinceInfoBean {

    public String name;
    public String code;
    public List<CityBean> cityList;

    public static class CityBean {
        public String name;
        public String code;
        public List<AreaBean> areaList;
    }

    public static class AreaBean {
        public String name;
        public String code;
    }
}
