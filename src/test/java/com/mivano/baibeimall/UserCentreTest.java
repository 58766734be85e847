/*
 * Exercises the user-centre screens the way a user reaches them: log in, open MainActivity on the
 * My tab, tap a row, then work with the activity that the tap started. Two accounts give different
 * data. MOBILE has bean and balance records, cards, an address and sell records. AGENT has none of
 * those, but does have customers and an invite code. Most screens fill their views asynchronously,
 * so tests wait on a visible value before asserting. Events gathers EventBus posts so tests can
 * check what a screen announced after a save or an application.
 */
package com.mivano.baibeimall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.event.AgentApplySuccessEvent;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.ui.BramerelBaseWebActivity;
import com.mivano.module_baibeibase.utils.LoadingUtils;
import com.mivano.module_biz_user.CardBagListActivity;
import com.mivano.module_biz_user.CardBagListNormalFragment;
import com.mivano.module_widget.listview.CommonRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre, reached from the My tab as the app reaches it, logged in, against the backend.
 */
public class UserCentreTest extends AppTestBase {

    /**
     * Class name of the shared web screen that several rows open; tests compare started components
     * against it.
     */
    private static final String WEB = BramerelBaseWebActivity.class.getName();
    /**
     * Mobile of the second account, always used with password "654321".
     */
    private static final String AGENT = "13900000000";

    /**
     * The MainActivity built most recently; each openFromMy replaces it.
     */
    private MainActivity main;

    /** Logs in, opens the My tab and taps the row; returns the screen it opens. */
    private <T extends Activity> T openFromMy(String mobile, String pwd, int row) throws Exception {
        login(mobile, pwd);
        return openFromMy(row);
    }

    /**
     * Index 3 is the same extra the logout flow sends back to MainActivity, and it makes mMyFrag's
     * view available to click. Settling before the click lets the tab finish loading. Settling
     * after start lets the opened screen begin its own requests.
     */
    private <T extends Activity> T openFromMy(int row) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        click(main.mMyFrag.getView().findViewById(row));
        // nextStarted takes the intent that the row tap launched, and start turns it into a
        // running activity of the caller's expected type.
        T screen = start(nextStarted(main));
        settle();
        return screen;
    }

    private static Fragment shownFragment(FragmentActivity activity) {
        // Screens that swap content fragments put them in fl_container. This returns null before
        // the first commit, which is why waits check for null before touching the fragment's view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rv);
    }

    /** Row texts of a RecyclerView after layout. */
    private static List<String> rowTexts(RecyclerView rv, int row) {
        // The list is laid out first so findViewByPosition can return a bound view. Assertions
        // compare the collected texts by position.
        return texts(laidOut(rv, 4000).getLayoutManager().findViewByPosition(row));
    }

    private static void installApp(String pkg) {
        // Registering a package with the shadow package manager makes app checks for an installed
        // client find it.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Collects the events a screen posts. */
    public static class Events {
        /**
         * Events are kept in arrival order; tests read index 0, so the collector must be
         * registered before the screen acts.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(AddressSaveSuccessEvent e) {
            posted.add(e);
        }

        @Subscribe
        public void on(AgentApplySuccessEvent e) {
            posted.add(e);
        }
    }

    @Test
    public void beanRecordsShowBalanceLedgerAndEmptyScreen() throws Exception {
        FragmentActivity gold = openFromMy(MOBILE, "123456", R.id.ll_blance_gold);
        // Both the fragment and its rows arrive asynchronously, so the wait covers both before
        // anything reads the page.
        waitFor(() -> shownFragment(gold) != null && list(shownFragment(gold).getView()).getAdapter().getItemCount() >= 3);
        View page = shownFragment(gold).getView();
        // The balance comes in separately from the list, so it needs its own wait.
        waitFor(() -> "9.20".equals(text(page, R.id.tv_amount)));
        assertEquals(Arrays.asList("购物赠送", "+0.99", "2024-03-02 11:05:00", "流水号:B20240302002", "备注：五常稻花香大米 5kg"),
                rowTexts(list(page), 0));

        // The session from the first openFromMy is still active, so this overload skips logging
        // in.
        FragmentActivity red = openFromMy(R.id.ll_balance_red);
        waitFor(() -> shownFragment(red) != null && "1150.00".equals(text(shownFragment(red).getView(), R.id.tv_amount)));
        View redPage = shownFragment(red).getView();
        // On the third row, the second text is the amount; spending shows as negative.
        assertEquals("-699.00", rowTexts(list(redPage), 2).get(1));
        click(redPage.findViewById(R.id.tv_sell));
        Intent sell = nextStarted(red);
        assertEquals(WEB, sell.getComponent().getClassName());
        // The sell action opens the web screen with the current balance in its URL; the URL is the
        // assertion message, so a failure shows what was sent.
        assertTrue(sell.getStringExtra("url"), sell.getStringExtra("url").contains("balance=1150.00"));

        // an account without records sees the empty screen, whose button goes back to the main screen
        FragmentActivity empty = openFromMy(AGENT, "654321", R.id.ll_blance_gold);
        // An account with no records gets BeansEmptyFragment instead of the list.
        waitFor(() -> shownFragment(empty) instanceof com.mivano.module_biz_user.BeansEmptyFragment);
        click(shownFragment(empty).getView().findViewById(R.id.btn_join));
        assertEquals(MainActivity.class.getName(), startedClass(empty));
    }

    @Test
    public void cardBagShowsCardsLogRulesAndOverdue() throws Exception {
        switchGame("1");
        FragmentActivity bag = openFromMy(MOBILE, "123456", R.id.cl_balance_card);
        View page = shownFragment(bag).getView();
        // Waits until both the card rows and the total balance have loaded, since they can arrive
        // in either order.
        waitFor(() -> list(page).getAdapter().getItemCount() >= 2 && "130.50".equals(text(page, R.id.tv_balance)));
        assertEquals(Arrays.asList("百贝购物卡100元", "面值：100.00元", "2030-12-31 到期", "80.50", "使用记录 ›"),
                rowTexts(list(page), 0));

        click(list(page).getLayoutManager().findViewByPosition(0).findViewById(R.id.fl_recode));
        // Tapping a card's record area opens a dialog found by the card number it shows; its texts
        // must include the record's number.
        waitFor(() -> shownDialog("A0000001") != null);
        assertTrue(texts(shownDialog("A0000001").getWindow().getDecorView()).toString().contains("P20240305001"));
        shownDialog("A0000001").dismiss();

        // The instructions link opens a rules dialog, found by its text and then dismissed.
        click(page.findViewById(R.id.tv_instructions));
        waitFor(() -> shownDialog("购物卡不兑现、不找零。") != null);
        shownDialog("购物卡不兑现、不找零。").dismiss();

        // Buying a card opens the web screen. Exchanging opens the mall's product list, which is
        // compared by class name string.
        click(page.findViewById(R.id.fl_buy_card));
        assertEquals(WEB, startedClass(bag));
        click(page.findViewById(R.id.fl_exchange_card));
        assertEquals("com.mivano.module_biz_mall.ProductListAllActivity", startedClass(bag));

        click(page.findViewById(R.id.ll_overdue));
        settle();
        // The overdue fragment is created by the tap and found by tag. The settle before this lets
        // the transaction commit so findFragmentByTag can see it.
        Fragment overdue = bag.getSupportFragmentManager().findFragmentByTag("CardBagListOverdueFragment");
        RecyclerView rv = list(overdue.getView());
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        assertEquals("百贝购物卡20元", rowTexts(rv, 0).get(0));
        // Each overdue row has a state image, and this checks the second row's image was actually
        // given a drawable.
        assertNotNull(((ImageView) rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_state)).getDrawable());
    }

    @Test
    public void cardBagRecreatedKeepsOneNormalList() {
        login();
        ActivityController<CardBagListActivity> bag = Robolectric.buildActivity(CardBagListActivity.class).setup();
        // Recreating restores the fragments the manager had saved. The count must stay at one, so
        // the activity must not add another normal list on top of the restored one.
        bag.recreate();
        int lists = 0;
        for (Fragment fragment : bag.get().getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof CardBagListNormalFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }

    @Test
    public void loadingShowsOnTheAskingScreenAfterAnotherScreenAndASecondShow() {
        ActivityController<Activity> closed = Robolectric.buildActivity(Activity.class).setup();
        // A loading helper is tied to a screen that is then destroyed. Next, a second screen asks
        // twice. The dialog must still show on the live screen.
        LoadingUtils.form(closed.get());
        closed.pause().stop().destroy();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingUtils.form(screen).showLoading();
        LoadingUtils.form(screen).showLoading();
        // Idling the main looper runs anything the show posted, so the latest dialog's state is
        // final.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Hides the dialog so it is not left showing.
        LoadingUtils.form(screen).hideLoading();
    }

    @Test
    public void addressShowsSavesAndValidates() throws Exception {
        Events events = new Events();
        // Registered before the screen opens so the save event is not missed.
        EventBus.getDefault().register(events);
        Activity screen = openFromMy(MOBILE, "123456", R.id.ll_manager_addr);
        EditText name = screen.findViewById(R.id.cet_name);
        // The form is prefilled from the stored address once it loads.
        waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("广东省 深圳市 南山区", text(screen.getWindow().getDecorView(), R.id.tv_area));

        // the picker, preset from the label; confirming keeps the area
        click(screen.findViewById(R.id.ll_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<android.widget.NumberPicker> pickers = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), pickers);
        // pickers holds the NumberPickers in view-tree order. The third one's position 2 is
        // checked to show the picker was set from the current label before confirming.
        assertEquals(2, pickers.get(2).getValue());
        click(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("广东省 深圳市 南山区", text(screen.getWindow().getDecorView(), R.id.tv_area));

        name.setText("");
        // Validation stops at the first bad field: an empty receiver name is reported before the
        // mobile number is checked.
        click(screen.findViewById(R.id.fl_save));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        ((EditText) screen.findViewById(R.id.cet_mobile)).setText("1380000");
        click(screen.findViewById(R.id.fl_save));
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.cet_mobile)).setText("13811112222");
        click(screen.findViewById(R.id.fl_save));
        // A valid save closes the screen. Then the toast, the posted event and the stored address
        // are all checked.
        waitFor(screen::isFinishing);
        assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", ((AddressSaveSuccessEvent) events.posted.get(0)).addrssModel.getReceiveName());
        // Reads the address back from the backend to show the save was persisted, not just posted.
        ResAddrssModel stored = BramerelApi.getInstance().getUserApi().getAddress().blockingFirst();
        assertEquals(Arrays.asList("李四", "13811112222", "南山区"),
                Arrays.asList(stored.getReceiveName(), stored.getPhoneNo(), stored.getRegion()));

        // an account without an address gets empty fields, and saving without an area toasts
        Activity none = openFromMy(AGENT, "654321", R.id.ll_manager_addr);
        // This account has no address, so the fields stay empty.
        settle();
        assertEquals("", text(none.getWindow().getDecorView(), R.id.cet_name));
        assertEquals("", text(none.getWindow().getDecorView(), R.id.tv_area).trim());
        ((EditText) none.findViewById(R.id.cet_name)).setText("王五");
        ((EditText) none.findViewById(R.id.cet_mobile)).setText("13911112222");
        ((EditText) none.findViewById(R.id.cet_addr_detail)).setText("中山路 1 号");
        click(none.findViewById(R.id.fl_save));
        // With name, mobile and detail filled but no area chosen, the save is refused with the
        // address toast.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
    }

    private static void collectPickers(View view, List<android.widget.NumberPicker> out) {
        // A NumberPicker is itself a ViewGroup. Matching it first keeps the walk from descending
        // into its children.
        if (view instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectPickers(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void brokerApplyRefusesUnknownCodeThenAudits() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        FragmentActivity broker = openFromMy(MOBILE, "123456", R.id.ll_broker);
        waitFor(() -> shownFragment(broker) instanceof com.mivano.module_biz_user.BrokerApplyFragment);
        View apply = shownFragment(broker).getView();
        ((EditText) apply.findViewById(R.id.cet_code)).setText("NOPE");
        click(apply.findViewById(R.id.btn_submit));
        // An unknown organisation code is reported both as a toast and in the tips line under the
        // field.
        waitFor(() -> "机构代码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("机构代码不存在", text(apply, R.id.tv_tips));

        ((EditText) apply.findViewById(R.id.cet_code)).setText("ORG002");
        click(apply.findViewById(R.id.btn_submit));
        waitFor(() -> shownFragment(broker) instanceof com.mivano.module_biz_user.BrokerAuditFragment);
        assertEquals("您的申请，正在审核中", text(shownFragment(broker).getView(), R.id.tv_audit_result));
        AgentApplySuccessEvent event = (AgentApplySuccessEvent) events.posted.get(0);
        assertEquals(Arrays.asList("1", "ORG002"), Arrays.asList(event.agentState, event.agentCode));
    }

    @Test
    public void brokerScreenFollowsTheApplicationState() throws Exception {
        login();
        // Applying through the API before opening the screen means it must start straight in the
        // audit state.
        BramerelApi.getInstance().getUserApi().applyAgent("ORG001").blockingFirst();
        FragmentActivity auditing = openFromMy(R.id.ll_broker);
        waitFor(() -> shownFragment(auditing) instanceof com.mivano.module_biz_user.BrokerAuditFragment);
        // The re-apply button stays hidden while the application is pending.
        assertEquals(View.GONE, shownFragment(auditing).getView().findViewById(R.id.btn_reaudit).getVisibility());

        // The backend rejects the application; a fresh screen then shows the rejection and a
        // re-apply button that returns to the apply form.
        server.reviewAgent(MOBILE, false);
        FragmentActivity rejected = openFromMy(R.id.ll_broker);
        waitFor(() -> shownFragment(rejected) instanceof com.mivano.module_biz_user.BrokerAuditFragment);
        View page = shownFragment(rejected).getView();
        assertEquals("您的申请，已拒绝", text(page, R.id.tv_audit_result));
        click(page.findViewById(R.id.btn_reaudit));
        settle();
        assertTrue(shownFragment(rejected) instanceof com.mivano.module_biz_user.BrokerApplyFragment);
    }

    @Test
    public void myCustomersPageAndSearch() throws Exception {
        Activity custom = openFromMy(AGENT, "654321", R.id.ll_client);
        RecyclerView rv = custom.findViewById(R.id.rv);
        // The count label shows 22 before the list is complete. The adapter first reaches 21
        // items.
        waitFor(() -> "22".equals(text(custom.getWindow().getDecorView(), R.id.tv_custom_count)));
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        // the footer, once laid out, loads page 2; both pages are listed, not only the last one
        assertEquals("137****0001", rowTexts(rv, 0).get(0));
        // Laying out the rows lets page 2 load. Ending at 22 shows the second page was appended,
        // not put in place of the first.
        waitFor(() -> rv.getAdapter().getItemCount() != 21);
        assertEquals(22, rv.getAdapter().getItemCount());

        ((EditText) custom.findViewById(R.id.cet_mobile)).setText("1360");
        // Searching by the prefix updates the count label first, and the settle lets the list
        // catch up before its size is checked.
        click(custom.findViewById(R.id.tv_search));
        waitFor(() -> "2".equals(text(custom.getWindow().getDecorView(), R.id.tv_custom_count)));
        settle();
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void inviteShowsCodeCopiesAndShares() throws Exception {
        Activity invite = openFromMy(AGENT, "654321", R.id.ll_invite);
        // Waits for the invite code to load before copying it, so the clipboard check has a value
        // to compare.
        waitFor(() -> "K7Q2M9".equals(text(invite.getWindow().getDecorView(), R.id.tv_invite_code)));
        click(invite.findViewById(R.id.tv_copy));
        assertEquals("K7Q2M9", clipboard());

        click(invite.findViewById(R.id.iv_wechat));
        // Without the WeChat package, sharing is refused with a toast. Once the package is
        // installed, the share goes on to the share call, whose failure toast is checked.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        installApp("com.tencent.mm");
        click(invite.findViewById(R.id.iv_wechat_friend));
        // the stand-in share service reports failure once the share text is in and WeChat is there
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellRecordsOpenTheirDetail() throws Exception {
        Activity records = openFromMy(MOBILE, "123456", R.id.ll_sell_recode);
        RecyclerView rv = records.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() >= 3);
        assertTrue(rowTexts(rv, 1).contains("寄售成功"));
        // Tapping a record starts the detail screen, passing the order number as "orderNum".
        click(rv.getLayoutManager().findViewByPosition(1));
        Intent open = nextStarted(records);
        assertEquals("W20240220001", open.getStringExtra("orderNum"));

        Activity detail = start(open);
        View root = detail.getWindow().getDecorView();
        // The bank name serves as the signal that the detail has loaded.
        waitFor(() -> text(root, R.id.tv_card_bank).equals("招商银行"));
        assertEquals("寄售成功  2024-02-22 16:30:00", text(root, R.id.tv_sell_result));
        // For a successful sale, the failure-reason line is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_sell_result_fail_case).getVisibility());
        assertEquals("480.00红豆", text(root, R.id.tv_order_amount));
        assertEquals("雅诗兰黛特润眼霜 15ml", rowTexts((RecyclerView) root.findViewById(R.id.rv), 0).get(0));
        click(root.findViewById(R.id.tv_copy));
        assertEquals("W20240220001", clipboard());
    }

    @Test
    public void sellRecordsEmptyRefreshStopsTheSpinner() throws Exception {
        Activity records = openFromMy(AGENT, "654321", R.id.ll_sell_recode);
        // This account has no sell records, so the empty layout shows once loading ends.
        waitFor(() -> records.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
        CommonRefreshLayout refresh = records.findViewById(R.id.layout_refresh);
        // header animations take no time here: the looper's clock stands still while it idles
        refresh.setDurationToClose(0);
        refresh.setDurationToCloseHeader(0);
        refresh.setLoadingMinTime(0);
        // Starts a refresh by hand. The wait then passes only if loading an empty result also ends
        // the refresh.
        refresh.autoRefresh(true, 0);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void customerServiceScreenShowsContactOpensQqAndDials() throws Exception {
        login();
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the service screen by route instead of by a My-tab row. main is the context, so
        // the started intent can be taken from it.
        ARouter.getInstance().build("/user/my_customer_service").navigation(main);
        Activity service = start(nextStarted(main));
        View root = service.getWindow().getDecorView();
        waitFor(() -> "QQ：800800800".equals(text(root, R.id.tv_qq)));
        assertEquals(Arrays.asList("电话：400-800-8000", "工作时间：工作日 9:00-18:00"),
                Arrays.asList(text(root, R.id.tv_tel), text(root, R.id.tv_time)));

        click(root.findViewById(R.id.ll_qq));
        // Without the QQ package, a dialog explains the missing client; once installed, the tap
        // starts an intent with the mqq scheme.
        assertNotNull(shownDialog("您的设备还未安装QQ客户端，不能进行临时会话！"));
        installApp("com.tencent.mobileqq");
        click(root.findViewById(R.id.ll_qq));
        assertEquals("mqq", nextStarted(service).getData().getScheme());

        click(root.findViewById(R.id.ll_tel));
        // The call-phone permission is requested through an activity start. The test grants it and
        // delivers the result by hand, and only then does the dial intent follow.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(service).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        service.onRequestPermissionsResult(shadowOf(service).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = nextStarted(service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number matches the one shown in the phone line.
        assertEquals("tel:400-800-8000", dial.getDataString());
    }

    @Test
    public void settingsShowPagesAndLogOut() throws Exception {
        Activity setting = openFromMy(MOBILE, "123456", R.id.ll_setting);
        View root = setting.getWindow().getDecorView();
        assertTrue(text(root, R.id.tv_version).startsWith("当前版本V"));
        click(root.findViewById(R.id.ll_protocol));
        // The protocol and about rows each open a URL taken from a string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.path_protocol_user), nextStarted(setting).getStringExtra("url"));
        click(root.findViewById(R.id.ll_about));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.path_about), nextStarted(setting).getStringExtra("url"));

        click(root.findViewById(R.id.ll_logout));
        // Logging out ends the session asynchronously, so the test waits before expecting the
        // return to MainActivity.
        waitFor(() -> !SessionManager.getDefault().isLogin());
        Intent home = nextStarted(setting);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Logout returns to tab index 3, and the My fragment there shows the login entry again.
        assertEquals(3, home.getIntExtra("index", -1));
        MainActivity after = start(home);
        settle();
        assertEquals(View.VISIBLE, after.mMyFrag.getView().findViewById(R.id.tv_login).getVisibility());
        // The exact class is compared, so a subclass of MyFragment would fail.
        assertTrue(after.mMyFrag.getClass() == com.mivano.baibeimall.fragment.MyFragment.class);
    }

    @Test
    public void helpCentreOpensItsPage() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        // Builds the My tab directly here, because the help row opens the web screen and the test
        // only reads the started intent.
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        click(main.mMyFrag.getView().findViewById(R.id.ll_help_center));
        Intent web = nextStarted(main);
        assertEquals(WEB, web.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.path_help_center), web.getStringExtra("url"));
    }
}
