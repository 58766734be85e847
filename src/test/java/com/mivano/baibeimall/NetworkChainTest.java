package com.mivano.baibeimall;

import com.bramerel.sdk.ApiDefaultObserver;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules of the network chain, through BramerelApi as the app builds it, against the backend.
 */
public class NetworkChainTest extends AppTestBase {

    /** Writes down which callback a request ended in. */
    static class Recorder<T> extends ApiDefaultObserver<T> {
        final List<String> calls = new ArrayList<>();
        T data;

        @Override
        protected void onError(String msg) {
            calls.add("error:" + msg);
        }

        @Override
        protected void accept(T t) {
            data = t;
            calls.add("accept");
        }

        @Override
        protected void onLoginExpired() {
            calls.add("expired");
        }
    }

    @Test
    public void codeZeroHandsDataOverAndErrorCodeHandsMessage() {
        Recorder<TokenInfo> ok = new Recorder<>();
        BramerelApi.getInstance().getUserApi().login(MOBILE, "123456").subscribe(ok);
        assertEquals("[accept]", ok.calls.toString());
        assertEquals(MOBILE, ok.data.getMobile());

        Recorder<TokenInfo> wrong = new Recorder<>();
        BramerelApi.getInstance().getUserApi().login(MOBILE, "654321").subscribe(wrong);
        assertEquals("[error:手机号或密码错误]", wrong.calls.toString());
    }

    @Test
    public void afterLoginRequestsCarryTokenAndState() {
        login();
        TokenInfo token = SessionManager.getDefault().getUserToken();
        Recorder<UserInfo> info = new Recorder<>();
        BramerelApi.getInstance().getUserApi().getUserInfo(token.getWid(), token.getMemberUnitsId()).subscribe(info);

        assertEquals("[accept]", info.calls.toString());
        Map<String, String> headers = server.lastHeaders("auth/customer/customerInfo.do");
        assertEquals(token.getAccessToken(), headers.get("accessToken"));
        assertEquals("001", headers.get("state"));
    }

    @Test
    public void expiredLoginClearsSessionAndReachesOnLoginExpired() {
        login();
        TokenInfo token = SessionManager.getDefault().getUserToken();
        BramerelApi.getInstance().getUserApi().logout().blockingFirst();

        Recorder<UserInfo> info = new Recorder<>();
        BramerelApi.getInstance().getUserApi().getUserInfo(token.getWid(), token.getMemberUnitsId()).subscribe(info);

        assertEquals("[expired]", info.calls.toString());
        assertNull(SessionManager.getDefault().getUserToken());
    }
}
