package com.galvaren.swift.session;

/**
 * Default session token: the access token.
 */
public class SessionToken {
    public String accessToken;
}
