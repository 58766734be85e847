/*
 * Plain holder for an invitation code and a QR code URL, with getter and setter names that keep
 * the field spelling.
 */
package com.mivano.module_baibeibase.model;

/**
 * Description：分享model
 */
public class ResShareModel {

    private String invatationCode;
    private String qrCodeUrl;

    public String getInvatationCode() {
        return invatationCode;
    }

    public void setInvatationCode(String invatationCode) {
        this.invatationCode = invatationCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
