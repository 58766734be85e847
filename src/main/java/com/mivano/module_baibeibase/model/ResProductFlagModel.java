/*
 * Holds one product label as a single name string.
 */
package com.mivano.module_baibeibase.model;

/**
 * Desciption: 产品标签
 */
public class ResProductFlagModel {

    public String name;

    public ResProductFlagModel() {
    }

    public ResProductFlagModel(String name) {
        this.name = name;
    }
}
