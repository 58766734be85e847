/*
 * Sends requests through the BramerelApi singleton against the test backend, and calls the request
 * and response interceptors and a few helpers directly, to check how the network chain reports
 * outcomes. Recorder logs which callback of ApiDefaultObserver each request ended in, so one list
 * comparison checks both which callbacks ran and their order. The login-dependent tests rely on
 * login() having stored a token in SessionManager, which the chain then sends as headers or clears
 * when the backend reports the login expired.
 */
package com.mivano.baibeimall;

import com.bramerel.sdk.ApiDefaultObserver;
import com.bramerel.sdk.ApiException;
import com.bramerel.sdk.JsonBody;
import com.bramerel.utils.EncryptUtils;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.interceptor.BramerelRequestInterceptorV2;
import com.mivano.module_baibeibase.http.interceptor.BramerelResponseInterceptorV2;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.syritix.guess.sdk.AppGson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The rules of the network chain, through BramerelApi as the app builds it, against the backend.
 */
public class NetworkChainTest extends AppTestBase {

    /** Writes down which callback a request ended in. */
    static class Recorder<T> extends ApiDefaultObserver<T> {
        /**
         * Each callback appends a tag, so "[accept]" means exactly one success and no error or
         * expiry.
         */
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
        // The observable is consumed synchronously here, because the calls list is asserted
        // straight after subscribe returns.
        BramerelApi.getInstance().getUserApi().login(MOBILE, "123456").subscribe(ok);
        assertEquals("[accept]", ok.calls.toString());
        assertEquals(MOBILE, ok.data.getMobile());

        // A wrong password gets a nonzero code from the backend, and its msg reaches onError with
        // no accept.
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
        // lastHeaders gives the headers of the last request sent to that path, so the check covers
        // the call just made.
        Map<String, String> headers = server.lastHeaders("auth/customer/customerInfo.do");
        assertEquals(token.getAccessToken(), headers.get("accessToken"));
        assertEquals("001", headers.get("state"));
    }

    @Test
    public void expiredLoginClearsSessionAndReachesOnLoginExpired() {
        login();
        TokenInfo token = SessionManager.getDefault().getUserToken();
        // blockingFirst waits until the logout is done, so the stored token is already invalid
        // when the next call uses it.
        BramerelApi.getInstance().getUserApi().logout().blockingFirst();

        Recorder<UserInfo> info = new Recorder<>();
        BramerelApi.getInstance().getUserApi().getUserInfo(token.getWid(), token.getMemberUnitsId()).subscribe(info);

        // The expiry goes only to onLoginExpired, not to onError, and the session token is cleared
        // by then.
        assertEquals("[expired]", info.calls.toString());
        assertNull(SessionManager.getDefault().getUserToken());
    }

    @Test
    public void aBodyWithoutACodeIsAnApiError() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "x.do").build();
        // A hand-built 200 response whose JSON has a msg but no code, passed straight to the
        // interceptor with no network call.
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"msg\":\"无码\"}")).build();
        try {
            new BramerelResponseInterceptorV2().intercept(request, response);
            fail("a body without a code passed");
        } catch (ApiException expected) {
            assertEquals("无码", expected.getMessage());
        }
    }

    @Test
    public void aJsonPostBodyKeepsItsHashAndPercentSigns() throws Exception {
        Request post = new Request.Builder().url(server.baseUrl() + "x.do")
                .post(new JsonBody("{\"name\":\"a#b 100%\"}")).build();
        // The interceptor is called directly with a null second argument; the check is that the
        // body it rebuilds puts the original JSON under "data" with the # and % characters
        // unchanged.
        Request signed = new BramerelRequestInterceptorV2(RuntimeEnvironment.getApplication(), null).intercept(post);
        Buffer body = new Buffer();
        signed.body().writeTo(body);
        assertEquals("a#b 100%", new JSONObject(body.readUtf8()).getJSONObject("data").getString("name"));
    }

    @Test
    public void aCipherFailureThrowsInsteadOfReturningThePlaintext() {
        try {
            // The test passes only if this call throws IllegalStateException; the empty catch is
            // the pass.
            EncryptUtils.encrypt("123456", "0123456789abcdefghij", "0123456789abcdef");
            fail("the plaintext came back");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theGameApiIsBuiltAndAJsonArrayParsesToItsModel() {
        assertNotNull(BramerelApi.getInstance().getGameApi());
        // formJsonArray maps each array element to a TokenInfo, so the one element's mobile field
        // comes back.
        List<TokenInfo> tokens = AppGson.formJsonArray("[{\"mobile\":\"" + MOBILE + "\"}]", TokenInfo.class);
        assertEquals(MOBILE, tokens.get(0).getMobile());
    }
}
