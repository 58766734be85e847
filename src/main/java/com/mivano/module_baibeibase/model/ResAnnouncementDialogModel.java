/*
 * Holds an announcement dialog's image, title, content, display flag and start time; isShow turns
 * the flag into a boolean.
 */
package com.mivano.module_baibeibase.model;

/**
 * 公告弹框的内容
 */
public class ResAnnouncementDialogModel {

    public String img;
    public String title;
    public String content;
    public String flag;
    public long startTime;


    /**
     * 是否显示公告
     *
     * @return true  显示    false当前不显示
     */
    public boolean isShow() {
        return "yes".equals(flag);
    }

}
