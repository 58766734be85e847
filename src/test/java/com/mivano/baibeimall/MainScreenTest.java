/*
 * Builds MainActivity under Robolectric the way the launcher does and checks the tabs and the
 * mall, cart and My pages against the MallServer data. The game switch, login state and server
 * settings come from AppTestBase helpers, and each test changes them before the screen is built so
 * the screen reads them at creation. Most checks reach into MainActivity's fragment and tab fields
 * and wait on the main looper until the server's answers are bound. Started screens are compared
 * by class name from the Intent, as each click leaves it on the shadow's queue.
 */
package com.mivano.baibeimall;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaren.swift.session.SessionManager;
import com.mivano.baibeimall.debug.DebugActivity;
import com.mivano.module_baibeibase.glide.RoundBitmapTransformation;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.jpush.BramerelJPushReceiver;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseWebActivity;
import com.mivano.module_baibeibase.ui.widget.dialog.AnnouncementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its tabs, as the app's start opens them, against the backend.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Compared against class names in started Intents.
     */
    private static final String LOGIN = "com.mivano.module_biz_login.LoginActivity";
    private static final String WEB = BramerelBaseWebActivity.class.getName();

    /**
     * Reads the label from each tab's custom view, in tab order.
     */
    private static List<String> tabTexts(MainActivity main) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < main.mTabLayout.getTabCount(); i++) {
            texts.add(((TextView) main.mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        }
        return texts;
    }

    /**
     * A 5000-pixel layout binds every row of these short lists, because
     * findViewHolderForAdapterPosition returns null for rows that were never bound.
     */
    private static View row(RecyclerView recyclerView, int position) {
        return laidOut(recyclerView, 5000).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsFollowTheGameSwitch() {
        // Reset leaves the game switch at "0", giving three tabs; "1" adds the game tab second.
        assertEquals(Arrays.asList("商城", "待提", "我的"), tabTexts(main(-1)));
        switchGame("1");
        assertEquals(Arrays.asList("商城", "超级返", "待提", "我的"), tabTexts(main(-1)));
    }

    @Test
    public void indexExtraPicksTheTabAtStartAndOnNewIntent() {
        login();
        ActivityController<MainActivity> controller = mainController(3);
        // With the game tab off, the My tab's index 3 lands on page 2 of the three-page pager.
        assertEquals(2, controller.get().mViewPager.getCurrentItem());
        controller.newIntent(new Intent().putExtra("index", 0));
        // A new Intent carrying an index switches the page of the running screen.
        assertEquals(0, controller.get().mViewPager.getCurrentItem());
    }

    @Test
    public void shopCarTabWithoutLoginOpensLogin() {
        MainActivity main = main(-1);
        main.mTabLayout.getTabAt(1).select();
        assertEquals(LOGIN, startedClass(main));
        // The cart tab asks for login instead, and the pager stays on the mall page.
        assertEquals(0, main.mViewPager.getCurrentItem());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main(-1);
        // The first back press only warns with a toast; the second, straight after, finishes the
        // screen.
        main.onBackPressed();
        assertEquals("再次点击退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mallHomeShowsNoticeBannersSectionsAndGrid() {
        MainActivity main = main(-1);
        MallFragmentView mall = new MallFragmentView(main);
        // The grid reaching eight products marks the home data as loaded.
        waitFor(() -> mall.grid().getAdapter().getItemCount() == 8);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AnnouncementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, mall.view(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, mall.view(R.id.banner_shop_card).getVisibility());
        assertNotNull(mall.section(R.id.fl_container_guide).getView());
        assertNotNull(mall.section(R.id.fl_container_welfare).getView());
        assertNotNull(mall.section(R.id.fl_container_series).getView());
        assertEquals("-   为你推荐   -", ((TextView) mall.view(R.id.tv_gifts)).getText().toString());

        // The notice was seen: the next start does not show it again.
        Dialog seen = ShadowDialog.getLatestDialog();
        // A second main screen builds a new mall page, but the latest dialog is still the first
        // notice, so no notice was shown again.
        MallFragmentView again = new MallFragmentView(main(-1));
        waitFor(() -> again.grid().getAdapter().getItemCount() == 8);
        assertSame(seen, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mallPullReloadsAndBackToTopScrollsUp() throws Exception {
        MainActivity main = main(-1);
        MallFragmentView mall = new MallFragmentView(main);
        waitFor(() -> mall.grid().getAdapter().getItemCount() == 8);
        ((AbsBaseAdapter<?, ?>) mall.grid().getAdapter()).setDatas(new ArrayList<>());
        pull((SwipeRefreshLayout) mall.view(R.id.srl));
        // The wait also requires the refresh spinner to have stopped.
        waitFor(() -> mall.grid().getAdapter().getItemCount() == 8 && !((SwipeRefreshLayout) mall.view(R.id.srl)).isRefreshing());

        // Nothing was scrolled, so the button is shown by hand; tapping it scrolls up and hides
        // it.
        mall.view(R.id.iv_back_top).setVisibility(View.VISIBLE);
        click(mall.view(R.id.iv_back_top));
        assertEquals(View.GONE, mall.view(R.id.iv_back_top).getVisibility());
    }

    @Test
    public void mallSearchAllAndSectionItemsOpenTheirScreens() {
        MainActivity main = main(-1);
        MallFragmentView mall = new MallFragmentView(main);
        // Waits until the guide section fragment exists and has a view, since its list is read
        // below.
        waitFor(() -> mall.section(R.id.fl_container_guide) != null && mall.section(R.id.fl_container_guide).getView() != null);
        click(mall.view(R.id.fl_search));
        assertEquals("com.mivano.module_biz_mall.ProductSearchActivity", startedClass(main));
        click(mall.view(R.id.tv_all_list));
        assertEquals("com.mivano.module_biz_mall.ProductListAllActivity", startedClass(main));

        // The fourth guide entry is a web page.
        RecyclerView guide = mall.section(R.id.fl_container_guide).getView().findViewById(R.id.rv);
        // The third is the gift card list.
        click(row(guide, 2));
        assertEquals("com.mivano.module_biz_mall.GiftCardListActivity", startedClass(main));
        click(row(guide, 3));
        Intent web = nextStarted(main);
        assertEquals(WEB, web.getComponent().getClassName());
        assertEquals("https://web.example/guide.html", web.getStringExtra("url"));
        // The fifth is a product series.
        click(row(guide, 4));
        Intent series = nextStarted(main);
        assertEquals("com.mivano.module_biz_mall.ProductListSeriesActivity", series.getComponent().getClassName());
        assertEquals("S02", series.getStringExtra("detailsId"));
    }

    @Test
    public void shopCarListsHoldingsWithSelectionAndCounts() {
        login();
        MainActivity main = main(-1);
        View page = main.mShopCarFrag.getView();
        RecyclerView list = page.findViewById(R.id.rv);
        // The seed account holds two cart items.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A tap on the tab reloads the list.
        ((AbsBaseAdapter<?, ?>) list.getAdapter()).setDatas(new ArrayList<>());
        // Selecting the cart tab triggers the reload that refills the emptied list.
        main.mTabLayout.getTabAt(1).select();
        assertEquals(1, main.mViewPager.getCurrentItem());
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        click(page.findViewById(R.id.tv_submit));
        // Submitting with nothing selected is refused locally.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        // The select-all icon shares the iv_sel id with the rows, so it is looked up inside the
        // bottom bar.
        View selectAll = page.findViewById(R.id.ll_bottom).findViewById(R.id.iv_sel);
        View first = row(list, 0);
        click(first.findViewById(R.id.iv_sel));
        assertTrue(first.findViewById(R.id.iv_sel).isSelected());
        assertFalse(selectAll.isSelected());
        // Once both rows are selected, the select-all icon turns on.
        click(row(list, 1).findViewById(R.id.iv_sel));
        assertTrue(selectAll.isSelected());
        // A tap on the bottom bar toggles select-all off, clearing the rows too.
        click(page.findViewById(R.id.ll_bottom));
        assertFalse(row(list, 0).findViewById(R.id.iv_sel).isSelected());

        // The first holding is 2: the count stays within 1 and 2.
        EditText count = first.findViewById(R.id.et_count);
        // Worked through: 2 minus 1 gives 1, then two taps of plus give 2 and then stay at 2.
        click(first.findViewById(R.id.iv_sub));
        assertEquals("1", count.getText().toString());
        click(first.findViewById(R.id.iv_plus));
        click(first.findViewById(R.id.iv_plus));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void shopCarShowsEmptyViewWithoutHoldings() {
        // The second seed account has nothing in its cart, so the empty view shows and the bottom
        // bar hides.
        login("13900000000", "654321");
        View page = main(2).mShopCarFrag.getView();
        waitFor(() -> page.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void myTabLoggedOutRowsOpenLogin() {
        MainActivity main = main(3);
        View page = main.mMyFrag.getView();
        for (int id : new int[]{R.id.tv_login, R.id.ll_blance_gold, R.id.ll_balance_red, R.id.ll_order_recode,
                R.id.ll_sell_recode, R.id.ll_manager_addr, R.id.ll_customer_service}) {
            // startedClass removes each Intent as it reads it, so every check sees only its own
            // row's tap.
            click(page.findViewById(id));
            assertEquals(LOGIN, startedClass(main));
        }
    }

    @Test
    public void myTabLoggedInShowsAndRefreshesTheUser() throws Exception {
        login();
        ActivityController<MainActivity> controller = mainController(3);
        View page = controller.get().mMyFrag.getView();
        TextView gold = page.findViewById(R.id.tv_balance_gold);
        assertEquals("138****0000", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // Gold, red and card balances as the server holds them for the seed account, shown with
        // two decimals.
        assertEquals(Arrays.asList("9.20", "1150.00", "130.50"), Arrays.asList(gold.getText().toString(),
                ((TextView) page.findViewById(R.id.tv_balance_red)).getText().toString(),
                ((TextView) page.findViewById(R.id.tv_balance_card)).getText().toString()));
        // The seed account shows the broker row; the second account shows the client row instead.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_broker).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_client).getVisibility());

        gold.setText("");
        // The balance was blanked first, so its reappearance proves a pause and resume reloads the
        // user.
        controller.pause().resume();
        waitFor(() -> "9.20".equals(gold.getText().toString()));
        gold.setText("");
        // Same check for a pull on the My page.
        pull((SwipeRefreshLayout) page.findViewById(R.id.srl));
        waitFor(() -> "9.20".equals(gold.getText().toString()));

        login("13900000000", "654321");
        View agent = main(3).mMyFrag.getView();
        assertEquals(View.VISIBLE, agent.findViewById(R.id.ll_client).getVisibility());
        assertEquals(View.GONE, agent.findViewById(R.id.ll_broker).getVisibility());
    }

    @Test
    public void customerServiceLoadsTheContactThenOpensQq() {
        login();
        MainActivity main = main(-1);
        View service = main.mMallFrag.getView().findViewById(R.id.ll_customer_service);
        // The first tap loads the contact; with no chat app installed, a dialog explains that a
        // chat cannot start.
        click(service);
        waitFor(() -> shownDialog("您的设备还未安装QQ客户端，不能进行临时会话！") != null);

        // Registering the package in the shadow package manager makes the second tap open a VIEW
        // Intent with the mqq scheme.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        click(service);
        Intent chat = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqq", chat.getData().getScheme());
    }

    @Test
    public void customerServiceWithoutAQqNumberToastsOnTheMallAndMyTabs() {
        login();
        // An empty contact number makes the row toast instead of opening anything.
        server.setKefu("qq", "");
        for (int tab : new int[]{-1, 3}) {
            MainActivity main = main(tab);
            View page = (tab == 3 ? main.mMyFrag : main.mMallFrag).getView();
            // Clears toasts from the previous pass so the wait cannot match an old one.
            ShadowToast.reset();
            click(page.findViewById(R.id.ll_customer_service));
            waitFor(() -> "数据暂未请求到，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void welfareCornersOfOneImageAreCachedApart() throws Exception {
        // Glide caches by this key, so transforms with a different corner type or a different
        // radius must neither be equal nor give the same SHA-256 key.
        RoundBitmapTransformation top = new RoundBitmapTransformation(5, RoundBitmapTransformation.TYPE_TOP);
        for (RoundBitmapTransformation other : new RoundBitmapTransformation[]{
                new RoundBitmapTransformation(5, RoundBitmapTransformation.TYPE_RIGHT), new RoundBitmapTransformation(8, 1)}) {
            assertFalse(top.equals(other));
            MessageDigest a = MessageDigest.getInstance("SHA-256");
            MessageDigest b = MessageDigest.getInstance("SHA-256");
            top.updateDiskCacheKey(a);
            other.updateDiskCacheKey(b);
            assertFalse(Arrays.equals(a.digest(), b.digest()));
        }
        // Equal settings must be equal, so one cached result is shared.
        assertEquals(top, new RoundBitmapTransformation(5, RoundBitmapTransformation.TYPE_TOP));
    }

    @Test
    public void gameTabAndFirstRunOverlayOpenTheGamePage() {
        switchGame("1");
        MainActivity main = main(-1);
        // The first-run overlay opens the game page and then removes itself from the layout.
        View hotArea = main.findViewById(R.id.view_hot_area);
        click(hotArea);
        Intent game = nextStarted(main);
        assertEquals(WEB, game.getComponent().getClassName());
        assertTrue(game.getStringExtra("url").contains("game"));
        assertNull(main.findViewById(R.id.view_hot_area));

        // With the game tab on, tab 1 opens the web page instead of turning the pager.
        main.mTabLayout.getTabAt(1).select();
        assertEquals(WEB, startedClass(main));
        assertEquals(0, main.mViewPager.getCurrentItem());
    }

    @Test
    public void fiveQuickTapsOpenDebug() throws Exception {
        MainActivity main = main(3);
        View debug = main.mMyFrag.getView().findViewById(R.id.view_debug);
        // click only idles the looper and does not advance the clock, so the taps count as quick;
        // four start nothing.
        for (int i = 0; i < 4; i++) {
            click(debug);
            assertNull(nextStarted(main));
        }
        click(debug);
        // The fifth tap opens the debug screen, which lists twelve rows.
        DebugActivity screen = start(nextStarted(main));
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void expiredLoginShowsDialogWhoseConfirmOpensLogin() {
        login();
        // Logging out through the API revokes the token on the server while the local session
        // still holds it.
        BramerelApi.getInstance().getUserApi().logout().blockingFirst();
        MainActivity main = main(3);
        // The My page's requests now fail as expired, which brings up the dialog.
        waitFor(() -> shownDialog("登录失效，请重新登录") != null);
        click(withText(shownDialog("登录失效，请重新登录").getWindow().getDecorView(), "确定"));
        // Confirming opens login and drops the stored token.
        assertEquals(LOGIN, startedClass(main));
        assertNull(SessionManager.getDefault().getUserToken());
    }

    @Test
    public void pushOpenedRoutesToItsUrl() {
        // A notification-opened broadcast whose EXTRA is JSON carrying a url field.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"url\":\"https://web.example/h5/news.html\"}");
        new BramerelJPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WEB, opened.getComponent().getClassName());
        assertEquals("https://web.example/h5/news.html", opened.getStringExtra("url"));
        // The receiver starts the screen from the application context, which needs NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The mall tab's views. */
    private static class MallFragmentView {
        /**
         * Views are looked up fresh on each call, so the same wrapper works before and after the
         * page loads.
         */
        final MainActivity main;

        MallFragmentView(MainActivity main) {
            this.main = main;
        }

        View view(int id) {
            return main.mMallFrag.getView().findViewById(id);
        }

        /** The product grid: the list that scrolls under the app bar (the sections have lists too). */
        RecyclerView grid() {
            // Only direct children of the coordinator are checked, because the section fragments
            // also hold lists with the rv id and a deep findViewById could return one of those.
            ViewGroup coordinator = (ViewGroup) view(R.id.coordinatorlayout);
            for (int i = 0; i < coordinator.getChildCount(); i++) {
                if (coordinator.getChildAt(i).getId() == R.id.rv) {
                    return (RecyclerView) coordinator.getChildAt(i);
                }
            }
            throw new AssertionError("no product grid");
        }

        Fragment section(int containerId) {
            // Sections are child fragments of the mall fragment, found by their container id; the
            // result is null until one is added.
            return main.mMallFrag.getChildFragmentManager().findFragmentById(containerId);
        }
    }
}
