/*
 * Data holder for one customer row, with a phone number and the time added, both kept as strings
 * as received.
 */
package com.mivano.module_baibeibase.model;

/**
 * A customer who registered with the user's invite code.
 */
public class ResCustomModel {
    private String mobile;
    /**
     * Kept as text; nothing in this class parses it.
     */
    private String addTime;

    public ResCustomModel() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
