package com.mivano.baibeimall;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaren.swift.session.SessionManager;
import com.mivano.host.MallServer;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.ResAppSwitchModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement, with the static state the app
 * keeps reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * This is the seed account's number; screens show it masked, keeping the first three and last
     * four digits.
     */
    protected static final String MOBILE = "13800000000";
    /**
     * Static so that the next test's resetApp can stop the server the previous test left running.
     */
    protected static MallServer server;

    @Before
    public void resetApp() throws Exception {
        // Each test starts from the seed data.
        if (server != null) {
            server.stop();
        }
        // Each test gets a fresh server, so passwords, tokens or codes changed by one test never
        // reach the next.
        server = MallServer.start();
        // Tests start with the game switch off; switchGame turns it on from the app side.
        server.setConfig("gameSwitch", "0");
        // Set before BramerelApi.init() below, so the client built there can pick up this server's
        // address.
        System.setProperty("mall.api.base.url", server.baseUrl());
        // The app keeps these between Application instances; a new test starts from none.
        setStatic(BramerelApi.class, "instance", null);
        // Clearing the default EventBus drops subscribers that activities of earlier tests
        // registered.
        setStatic(EventBus.class, "defaultInstance", null);
        BramerelApi.init();
        SessionManager.getDefault().clear();
        // The explicit false flags after init(null) leave both game flags off, whatever init sets.
        AppConfig.init(null);
        AppConfig.isValidGameSwitch = false;
        AppConfig.isOpenGameByLocation = false;
    }

    /**
     * Uses reflection on private static fields; it throws NoSuchFieldException if a field is
     * renamed.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, while the backend answers. */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait is capped at ten seconds; on timeout the final check below fails the test with
        // its message.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main thread, such as delivered responses; the
            // sleep gives background calls time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checking once more lets a condition met during the last sleep still pass.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending requests finish and their answers arrive. */
    protected static void settle() {
        // This idles for a fixed 400 ms with no condition: about 20 passes, 20 ms apart.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one, or the application, asked to start. */
    protected static Intent nextStarted(Activity from) {
        // Starts made through the application context are recorded on the application rather than
        // the activity, so both are checked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity an Intent names, as the device would start it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the Intent's component; an Intent without a component fails here
        // with a NullPointerException.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a view and lets the click debounce re-arm. */
    protected static void click(View view) {
        // Fails at once when no click listener is attached.
        assertTrue("view not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed account in the way LoginPresenterImpl does. */
    protected static void login() {
        // 123456 is the seed account's password.
        login(MOBILE, "123456");
    }

    protected static void login(String mobile, String pwd) {
        IUserApi api = BramerelApi.getInstance().getUserApi();
        // blockingFirst waits on this thread, and a refused login surfaces as a RuntimeException
        // that tests catch.
        TokenInfo token = api.login(mobile, pwd).blockingFirst();
        LoginUtils.login(token);
        // The user is fetched with the new token's ids, after LoginUtils has taken the token.
        SessionManager.getDefault().setUser(api.getUserInfo(token.getWid(), token.getMemberUnitsId()).blockingFirst());
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Traversal is depth-first: a view's own text comes before its children's.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view under root that shows the given text. */
    protected static View withText(View root, String text) {
        // The whole text must match exactly. Unlike texts(), visibility is not checked, the first
        // depth-first match wins, and the result is null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String startedClass(Activity from) {
        Intent intent = nextStarted(from);
        // Returns null when nothing was started, so tests can compare the result directly with a
        // class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void switchGame(String open) {
        ResAppSwitchModel model = new ResAppSwitchModel();
        model.setGameSwitch(open);
        AppConfig.init(model);
    }

    /** Builds the main screen on the given tab, as the launcher would, and lets it load. */
    protected static ActivityController<MainActivity> mainController(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Lets the new screen's first requests answer before the test inspects it.
        settle();
        return controller;
    }

    protected static MainActivity main(int index) {
        return mainController(index).get();
    }

    /** The activity the app asked to start last, built as the device would. */
    protected static <T extends Activity> T startNext() throws Exception {
        // Unlike nextStarted, this reads only the application's record.
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Lays the list out at the given height, binding the rows (and the load-more footer) that fit. */
    protected static RecyclerView laidOut(RecyclerView list, int height) {
        // An exact 1080 px width and the given height make RecyclerView bind the rows that fit; an
        // unmeasured list binds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** Runs the refresh listener as a pull does. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no getter for its listener, so this depends on the private field
        // name and runs the listener without the spinner gesture.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // An id missing from the layout throws a NullPointerException, and a view that is not a
        // TextView throws a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog on screen that shows the text. */
    protected static Dialog shownDialog(String text) {
        // The list includes dismissed dialogs, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    protected static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Expects a clip holding a text item to have been set before this is called.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
