/*
 * Data holder for a share: the link to share plus its title and description text, with plain
 * getters and setters.
 */
package com.mivano.module_baibeibase.model;

/**
 * The text of a share.
 */
public class ResShareDesModel {
    private String link;
    private String title;
    private String desc;

    public ResShareDesModel() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
