/*
 * Holds the home page response as eight ResHomeItemModel slots, each behind a plain getter and
 * setter; any slot is null until it is set.
 */
package com.mivano.module_baibeibase.model;

/**
 * 首页数据请求 后台返回格式
 */
public class ResHomeModel {

    /**
     * The fields keep single capital-letter names; because Java names are case-sensitive, a setter
     * parameter such as b is distinct from B, so B = b assigns without needing this.
     */
    private ResHomeItemModel B;
    private ResHomeItemModel C;
    private ResHomeItemModel D;
    private ResHomeItemModel E;
    private ResHomeItemModel F;
    private ResHomeItemModel H;
    private ResHomeItemModel S;
    private ResHomeItemModel T;

    /**
     * Returns the field reference as is, with no copy, so changes made through the returned object
     * show in this model.
     */
    public ResHomeItemModel getB() {
        return B;
    }

    public void setB(ResHomeItemModel b) {
        B = b;
    }

    public ResHomeItemModel getC() {
        return C;
    }

    public void setC(ResHomeItemModel c) {
        C = c;
    }

    public ResHomeItemModel getD() {
        return D;
    }

    public void setD(ResHomeItemModel d) {
        D = d;
    }

    public ResHomeItemModel getE() {
        return E;
    }

    public void setE(ResHomeItemModel e) {
        E = e;
    }

    public ResHomeItemModel getF() {
        return F;
    }

    public void setF(ResHomeItemModel f) {
        F = f;
    }

    public ResHomeItemModel getH() {
        return H;
    }

    public void setH(ResHomeItemModel h) {
        H = h;
    }

    public ResHomeItemModel getS() {
        return S;
    }

    public void setS(ResHomeItemModel s) {
        S = s;
    }

    public ResHomeItemModel getT() {
        return T;
    }

    public void setT(ResHomeItemModel t) {
        T = t;
    }
}
