/*
 * Lets only one thread at a time run a token refresh or an app key refresh through ITokenRequest,
 * with a separate atomic flag for each kind. The thread that wins the flag sends the request and
 * clears the flag when done; other callers wait until the flag clears or a timeout passes, then
 * return without error whether or not the refresh succeeded. A null ITokenRequest makes both
 * methods do nothing.
 */
package com.bramerel.sdk;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApiRefreshRequester {

    private final AtomicBoolean mRefreshTokenIsRunning = new AtomicBoolean();
    private final AtomicBoolean mRefreshAppKeyIsRunning = new AtomicBoolean();

    private ITokenRequest mTokenApi;


    public ApiRefreshRequester(ITokenRequest tokenApi) {
        mTokenApi = tokenApi;
    }


    public void refresh(String sign) throws IOException {
        if (mTokenApi == null) {
            return;
        }

        // The flag is checked and set in one atomic step, so only one thread sends the refresh.
        if (!mRefreshTokenIsRunning.compareAndSet(false, true)) {
            long time = System.currentTimeMillis();
            // Spins without sleeping for up to 10000 ms (10 seconds) while the other thread's
            // refresh runs.
            while (System.currentTimeMillis() - time < 10000 && mRefreshTokenIsRunning.get()) {
            }
        } else {
            try {
                mTokenApi.requestToken(sign);
            } catch (IOException e) {
                mRefreshTokenIsRunning.set(false);
                throw e;
            } finally {
                // Clearing in finally covers both success and failure; an IOException reaches only
                // the thread that sent the request.
                mRefreshTokenIsRunning.set(false);
            }
        }
    }

    public void refreshAppKey() throws IOException {
        if (mTokenApi == null) {
            return;
        }

        if (!mRefreshAppKeyIsRunning.compareAndSet(false, true)) {
            long time = System.currentTimeMillis();
            // Same wait as the token refresh, but capped at 5000 ms.
            while (System.currentTimeMillis() - time < 5000 && mRefreshAppKeyIsRunning.get()) {
            }
        } else {
            try {
                mTokenApi.requestAppKey();
            } catch (IOException e) {
                mRefreshAppKeyIsRunning.set(false);
                throw e;
            } finally {
                mRefreshAppKeyIsRunning.set(false);
            }
        }
    }

    public interface ITokenRequest {
        void requestToken(String sign) throws IOException;

        void requestAppKey() throws IOException;
    }

}
