/*
 * Drives the login, register and password-reset screens by typed text and taps under Robolectric,
 * with the app's API client pointed at the MallServer the base class starts. Checks the screen
 * makes before any request are asserted right after the click. Outcomes that need the backend are
 * awaited on the main looper through awaitToast or awaitStarted. Results are read from three
 * places: SessionManager for the token and user, and the server for sent SMS codes and the query
 * strings of past calls.
 */
package com.mivano.baibeimall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.model.ResAppSwitchModel;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.ui.BramerelBaseWebActivity;
import com.mivano.module_biz_login.ForgetPwdActivity;
import com.mivano.module_biz_login.LoginActivity;
import com.mivano.module_biz_login.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, register and forget password, from the My tab's login row, against the backend.
 */
public class LoginTest extends AppTestBase {

    /**
     * A phone the seed data has not registered; the register tests get a code for it, while MOBILE
     * is refused as taken.
     */
    private static final String NEW_MOBILE = "13512345678";

    /**
     * setText goes straight to the field, with no key events or focus change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the activity to start another one and returns its Intent. */
    private static Intent awaitStarted(Activity from) {
        // A one-slot array lets the lambda keep the Intent, since getNextStartedActivity removes
        // it from the queue and a second call would return null.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(from)) != null);
        return started[0];
    }

    private static void awaitToast(String text) {
        // Only the latest toast counts, so an earlier matching toast that a later one replaced
        // never satisfies the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Index 3 opens the main screen on the My tab. settle lets its loads finish before the login
     * row is tapped, and start builds the LoginActivity that tap asked for.
     */
    private static LoginActivity loginFromMyTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        click(main.mMyFrag.getView().findViewById(R.id.tv_login));
        return start(nextStarted(main));
    }

    @Test
    public void loginFromMyTabOpensTheLoggedInMainAndIsPrefilledNextTime() throws Exception {
        LoginActivity login = loginFromMyTab();
        type(login, R.id.cet_mobile, MOBILE);
        type(login, R.id.cet_pwd, "123456");
        // The login request is asynchronous, so the started Intent is awaited rather than read at
        // once.
        click(login.findViewById(R.id.btn_login));
        Intent intent = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK makes the new main screen replace the login and the old main beneath it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNotNull(SessionManager.getDefault().<TokenInfo>getUserToken().getAccessToken());
        assertEquals(MOBILE, SessionManager.getDefault().<UserInfo>getUser().getMobile());
        // The password travels in the body, not in the URL.
        assertNull(server.lastQuery("customer/login.do"));
        MainActivity main = start(intent);
        settle();
        // The My tab of the fresh main screen shows the phone masked, with its middle four digits
        // starred.
        assertTrue(texts(main.mMyFrag.getView()).contains("138****0000"));

        // The next login shows the stored phone masked, and logs in with the stored number.
        SessionManager.getDefault().clear();
        // The session was cleared but the stored phone was not, so a new LoginActivity still
        // prefills it.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("138****0000", text(again, R.id.cet_mobile));
        type(again, R.id.cet_pwd, "123456");
        click(again.findViewById(R.id.btn_login));
        // Only the wait matters here; the Intent itself was checked above.
        awaitStarted(again);
        assertTrue(SessionManager.getDefault().isLogin());
    }

    @Test
    public void loginRefusesABadPhoneOrPasswordWithToasts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is phone, password and expected toast. The toast is read straight after the
        // click, which works only because these checks run before any request. Rows cover an empty
        // phone, a 7-digit phone, an empty password and a 5-digit password.
        String[][] cases = {{"", "123456", "手机号不能为空！"}, {"1380000", "123456", "手机号长度为11位"},
                {MOBILE, "", "密码不能为空！"}, {MOBILE, "12345", "密码长度为6位数字"}};
        for (String[] c : cases) {
            type(login, R.id.cet_mobile, c[0]);
            type(login, R.id.cet_pwd, c[1]);
            click(login.findViewById(R.id.btn_login));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // A well-formed but wrong password passes local checks, so the refusal comes from the
        // server and is awaited.
        type(login, R.id.cet_mobile, MOBILE);
        type(login, R.id.cet_pwd, "654321");
        click(login.findViewById(R.id.btn_login));
        awaitToast("手机号或密码错误");
        // settle gives a late success the chance to start a screen before the negative checks.
        settle();
        assertNull(nextStarted(login));
        assertFalse(SessionManager.getDefault().isLogin());
    }

    @Test
    public void registerSendsACodeCountsDownLogsInAndClosesLogin() throws Exception {
        LoginActivity login = loginFromMyTab();
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = start(nextStarted(login));
        type(register, R.id.cet_mobile, NEW_MOBILE);
        // The countdown starts on the tap itself, before the server answers, which is why the
        // label is checked synchronously.
        click(register.findViewById(R.id.tv_code));
        assertEquals("60s后重获", text(register, R.id.tv_code));
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());
        awaitToast("获取验证码成功");
        // The second argument is the code type the screen sent; registration uses "1", and the
        // reset test shows reset uses "2".
        String code = server.smsCode(NEW_MOBILE, "1");
        assertNotNull(code);
        // idleFor advances the looper clock, so one second takes the label from 60s to 59s without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重获", text(register, R.id.tv_code));
        // Sixty more seconds run the countdown past zero, which re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(register.findViewById(R.id.tv_code).isEnabled());

        type(register, R.id.cet_code, code);
        type(register, R.id.cet_pwd, "111111");
        // The invite code is optional while the invite switch is off, as reset leaves it.
        type(register, R.id.cet_invitation_code, "K7Q2M9");
        click(register.findViewById(R.id.btn_register));
        Intent intent = awaitStarted(register);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // RegisterEvent closes the login screen beneath.
        assertTrue(login.isFinishing());
        assertEquals(NEW_MOBILE, SessionManager.getDefault().<UserInfo>getUser().getMobile());
        // As with login, the registration fields must not appear as a query string.
        assertNull(server.lastQuery("customer/register.do"));
    }

    @Test
    public void registerRefusesATakenPhoneAWrongCodeNoAgreementAndAMissingInvite() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.cet_mobile, MOBILE);
        click(register.findViewById(R.id.tv_code));
        // A taken phone is refused by the server, and the button falls back to the retry label and
        // is enabled again for another try.
        awaitToast("该手机号已注册");
        assertEquals("重新获取", text(register, R.id.tv_code));
        assertTrue(register.findViewById(R.id.tv_code).isEnabled());

        type(register, R.id.cet_mobile, NEW_MOBILE);
        click(register.findViewById(R.id.tv_code));
        awaitToast("获取验证码成功");
        // Picks a code sure to be wrong: if the real code is 000000 it types 000001, otherwise
        // 000000.
        type(register, R.id.cet_code, server.smsCode(NEW_MOBILE, "1").equals("000000") ? "000001" : "000000");
        type(register, R.id.cet_pwd, "111111");
        // The agreement starts ticked, so this first tap unticks it and registration is refused
        // locally; the second tap re-ticks it.
        click(register.findViewById(R.id.ll_protocol_sel));
        click(register.findViewById(R.id.btn_register));
        assertEquals("请同意协议！", ShadowToast.getTextOfLatestToast());
        click(register.findViewById(R.id.ll_protocol_sel));
        click(register.findViewById(R.id.btn_register));
        // With the agreement restored, the request reaches the server and the wrong code is
        // refused there.
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());

        ResAppSwitchModel config = new ResAppSwitchModel();
        config.setInviteCodeSwitch("1");
        // The config is set before a new screen is built, so that screen reads the required-invite
        // setting, as its hint shows.
        AppConfig.init(config);
        RegisterActivity required = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("请输入邀请码，必填", ((TextView) required.findViewById(R.id.cet_invitation_code)).getHint().toString());
        type(required, R.id.cet_mobile, NEW_MOBILE);
        type(required, R.id.cet_code, "123456");
        type(required, R.id.cet_pwd, "111111");
        // A missing invite code is refused locally, before the code "123456", never sent by the
        // server, is checked.
        click(required.findViewById(R.id.btn_register));
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerProtocolLinksOpenTheWebScreen() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row holds the view's resource name, looked up through getIdentifier, and the title
        // and URL the web screen must get.
        String[][] links = {{"tv_protocol_register", "注册服务协议", "https://web.example/h5/protocol_register.html"},
                {"tv_protocol_private", "法律申明", "https://web.example/h5/protocol_private.html"}};
        for (String[] link : links) {
            click(register.findViewById(register.getResources().getIdentifier(link[0], "id", register.getPackageName())));
            Intent web = nextStarted(register);
            assertEquals(BramerelBaseWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getStringExtra("title"));
            assertEquals(link[2], web.getStringExtra("url"));
        }
    }

    @Test
    public void forgetPwdResetsWithATypeTwoCodeAndTheNewPasswordLogsIn() throws Exception {
        // Logs in first so the token in use before the reset can be kept and tried afterwards.
        login();
        TokenInfo old = SessionManager.getDefault().getUserToken();
        LoginActivity login = loginFromMyTab();
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = start(nextStarted(login));
        type(forget, R.id.cet_mobile, MOBILE);
        click(forget.findViewById(R.id.tv_code));
        awaitToast("获取验证码成功");
        String code = server.smsCode(MOBILE, "2");
        assertNotNull(code);
        // Only a type-2 code was sent for the reset; no type-1 code exists for the seed phone.
        assertNull(server.smsCode(MOBILE, "1"));

        type(forget, R.id.cet_code, code.equals("000000") ? "000001" : "000000");
        type(forget, R.id.cet_pwd, "222222");
        // A confirmation that differs from the password is refused locally, before any request.
        type(forget, R.id.cet_pwd_two, "222223");
        click(forget.findViewById(R.id.btn_submit));
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.cet_pwd_two, "222222");
        click(forget.findViewById(R.id.btn_submit));
        awaitToast("验证码错误");
        assertFalse(forget.isFinishing());

        type(forget, R.id.cet_code, code);
        click(forget.findViewById(R.id.btn_submit));
        awaitToast("密码重置成功！");
        assertTrue(forget.isFinishing());
        assertNull(server.lastQuery("customer/resetPwd.do"));

        // The old token is revoked; the new password logs in and the old one no longer does.
        SessionManager.getDefault().setUserToken(old);
        try {
            // blockingFirst rethrows the request's failure, which the catch below expects.
            BramerelApi.getInstance().getUserApi().getBalance().blockingFirst();
            fail("the old token still works");
        } catch (RuntimeException expected) {
            // A refused token also ends the local session.
            assertFalse(SessionManager.getDefault().isLogin());
        }
        login(MOBILE, "222222");
        assertTrue(SessionManager.getDefault().isLogin());
        try {
            login(MOBILE, "123456");
            fail("the old password still logs in");
        } catch (RuntimeException expected) {
            // The error message carries the server's refusal text at its end.
            assertTrue(expected.getMessage().endsWith("手机号或密码错误"));
        }
    }
}
