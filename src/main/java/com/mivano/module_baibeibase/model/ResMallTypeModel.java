/*
 * Holds a category's code, display name, selection flag and search keyword; the constructors fill
 * the name only, or the code, name and selection.
 */
package com.mivano.module_baibeibase.model;

/**
 * 板块分类的model
 */
public class ResMallTypeModel {

    public String classify; // "N0001";  //类型编号
    public String classifyName; // "进口食品";
    public boolean isSel;
    public String keyWord; // 自动添加的搜索关键字

    public ResMallTypeModel() {
    }


    /**
     * Leaves classify and keyWord null and isSel false.
     */
    public ResMallTypeModel(String classifyName) {
        this.classifyName = classifyName;
    }

    public ResMallTypeModel(String classify, String classifyName, boolean isSel) {
        this.classify = classify;
        this.classifyName = classifyName;
        this.isSel = isSel;
    }

}
