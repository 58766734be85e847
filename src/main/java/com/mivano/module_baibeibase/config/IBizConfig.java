package com.mivano.module_baibeibase.config;

/**
 * Business values kept between runs.
 */
public interface IBizConfig {
    /** The phone number of the last login. */
    String getPhoneLoginLast();

    /**
     * LoginUtils.login writes this with the token's mobile number.
     */
    void setPhoneLoginLast(String phone);
}
