package com.galvaren.swift.session;

/**
 * Default session user.
 */
public class SessionUserInfo {
    public String userId;
    public String userName;
}
