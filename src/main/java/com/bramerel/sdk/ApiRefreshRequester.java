package com.bramerel.sdk;

import java.io.IOException;

/**
 * Stops repeat token or app key refreshes: while one runs, other callers busy-wait until it ends
 * or a timeout passes.
 */
public class ApiRefreshRequester {

    private boolean mRefreshTokenIsRunning;
    private boolean mRefreshAppKeyIsRunning;

    private ITokenRequest mTokenApi;


    public ApiRefreshRequester(ITokenRequest tokenApi) {
        mTokenApi = tokenApi;
    }


    /**
     * With no token API set this does nothing, so the caller's retry goes on without a new token.
     */
    public void refresh(String sign) throws IOException {
        if (mTokenApi == null) {
            return;
        }

        if (mRefreshTokenIsRunning) {
            long time = System.currentTimeMillis();
            // Busy spin of up to 10 s; a waiter returns without error even if the refresh failed
            // or has not finished.
            while (System.currentTimeMillis() - time < 10000 && mRefreshTokenIsRunning) {
            }
        } else {
            try {
                // The flag is a plain field with no lock or volatile, so two threads can both get
                // past the check.
                mRefreshTokenIsRunning = true;

                mTokenApi.requestToken(sign);
            } catch (IOException e) {
                mRefreshTokenIsRunning = false;
                throw e;
            } finally {
                // Clears the flag on every exit, including failure, so later callers do not wait.
                mRefreshTokenIsRunning = false;
            }
        }
    }

    public void refreshAppKey() throws IOException {
        if (mTokenApi == null) {
            return;
        }

        if (mRefreshAppKeyIsRunning) {
            long time = System.currentTimeMillis();
            // Same pattern as refresh but with a 5 s wait.
            while (System.currentTimeMillis() - time < 5000 && mRefreshAppKeyIsRunning) {
            }
        } else {
            try {
                mRefreshAppKeyIsRunning = true;

                mTokenApi.requestAppKey();
            } catch (IOException e) {
                mRefreshAppKeyIsRunning = false;
                throw e;
            } finally {
                mRefreshAppKeyIsRunning = false;
            }
        }
    }

    public interface ITokenRequest {
        void requestToken(String sign) throws IOException;

        void requestAppKey() throws IOException;
    }

}
