/*
 * Plain holder filled from a response: one list of customers plus a separate count.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

/**
 * One page of the user's customers, with their total count.
 */
public class ResCustomListModel {
    /**
     * Set separately from reList, so it can be larger than the list when only one page was sent.
     */
    private int counts;
    private List<ResCustomModel> reList;

    public ResCustomListModel() {
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<ResCustomModel> getReList() {
        return reList;
    }

    public void setReList(List<ResCustomModel> reList) {
        this.reList = reList;
    }
}
