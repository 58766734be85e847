/*
 * Holds one name/value row of debug information, with an id, a click flag and an origin flag, all
 * public and mutable.
 */
package com.mivano.module_baibeibase.model;

/**
 * 调试信息的model
 */
public class DebugInfoModel {

    public int id;
    public String name;
    public String value;
    public boolean valurOrigin = false;
    public boolean isClick;

    /**
     * Leaves id at 0 and both flags false.
     */
    public DebugInfoModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public DebugInfoModel(String name, String value, int id, boolean isClick, boolean valurOrigin) {
        this.name = name;
        this.value = value;
        this.id = id;
        this.isClick = isClick;
        this.valurOrigin = valurOrigin;
    }
}
