/*
 * Drives the mall's screens in Robolectric against the test backend and checks what each screen
 * shows after the backend's answers arrive. Each test opens a screen through AppRouter or from a
 * tap on another screen, waits until the list counts or texts show that the data has arrived, and
 * then asserts on views looked up by id. The helpers at the top locate a laid-out row, its title,
 * a product detail screen that has finished loading, or a private field read through reflection.
 * Some tests call login() first, because the buy and share paths check the session before they
 * act.
 */
package com.mivano.baibeimall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseWebActivity;
import com.mivano.module_baibeibase.ui.view.ShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's screens (product lists, search, series, detail, buy, share, gift cards) against the backend.
 */
public class MallScreensTest extends AppTestBase {

    /**
     * Kept as a class name string, because the tests compare it with the component class name of
     * the started intent.
     */
    private static final String LOGIN = "com.mivano.module_biz_login.LoginActivity";
    private static final String WEB = BramerelBaseWebActivity.class.getName();

    /**
     * findViewHolderForAdapterPosition only finds rows that have been laid out, so the list is
     * laid out with a large second argument first; a position outside the laid-out rows would give
     * a null holder here.
     */
    private static View row(RecyclerView list, int position) {
        return laidOut(list, 20000).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the row's tv_title text, so the row at that position must use a layout that has a
     * tv_title.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * getDeclaredField searches only cls itself and not its superclasses, so cls must be the class
     * that declares the field, not just any type of owner.
     */
    private static Object field(Object owner, Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The detail screen fills its title only after the product data arrives, so waiting for a
     * non-empty title lets callers assert on the loaded fields at once.
     */
    private static <T extends Activity> T detail(String productId) throws Exception {
        AppRouter.routeToProductDetail(RuntimeEnvironment.getApplication(), productId);
        T screen = startNext();
        waitFor(() -> !text(screen, R.id.tv_title).isEmpty());
        return screen;
    }

    /**
     * Gives the resource id the badge drawable was created from, or 0 when the badge is not
     * visible, so 0 means the screen shows no badge.
     */
    private static int badge(Activity screen) {
        ImageView state = screen.findViewById(R.id.iv_state);
        return state.getVisibility() == View.VISIBLE ? shadowOf(state.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void allProductsFilterByCategoryPageRefreshAndShowEmpty() throws Exception {
        AppRouter.routeToProductListAll(RuntimeEnvironment.getApplication());
        Activity screen = startNext();
        RecyclerView types = screen.findViewById(R.id.rv_type);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // 21 rows are the first page of 20 products plus the footer row; the footer is what
        // triggers loading the next page.
        waitFor(() -> types.getAdapter().getItemCount() == 6 && list.getAdapter().getItemCount() == 21);
        assertEquals(Arrays.asList("全部", "美妆个护", "数码家电", "食品生鲜", "家居日用", "母婴玩具"),
                texts(laidOut(types, 200)));

        // Reaching the footer adds page 2; its 10 rows are a short page, which ends paging.
        laidOut(list, 20000);
        // 20 + 10 = 30 with no footer, because a page shorter than 20 tells the list that there is
        // nothing more to load.
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        assertEquals("竹制收纳盒三件套", title(list, 29));

        // A category starts again from its first page: 20 of its 23 products, then the last 3.
        click(types.findViewHolderForAdapterPosition(2).itemView);
        // Choosing a category clears the old rows, so the count falls back to a first page of 20
        // plus the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("华为智能手环 6", title(list, 0));
        // Laying out to the footer loads the last 3: 20 + 3 = 23, and the footer is gone because
        // that page was short.
        waitFor(() -> laidOut(list, 20000).getAdapter().getItemCount() == 23);

        // Pulling reloads the first page of the chosen category.
        SwipeRefreshLayout refresh = screen.findViewById(R.id.srl);
        refresh.setRefreshing(true);
        pull(refresh);
        // Both conditions are needed: the count shows the reload arrived, and isRefreshing false
        // shows the spinner was stopped after it.
        waitFor(() -> list.getAdapter().getItemCount() == 21 && !refresh.isRefreshing());

        // Back to top.
        laidOut(list, 600).scrollToPosition(16);
        laidOut(list, 600);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        click(screen.findViewById(R.id.iv_back_top));
        // The back-to-top tap only requests the scroll, so the list is laid out again before the
        // first visible position is read.
        laidOut(list, 600);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // A category without products shows the empty view.
        click(laidOut(types, 200).findViewHolderForAdapterPosition(5).itemView);
        waitFor(() -> screen.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void searchListsMatchesOrShowsEmpty() throws Exception {
        AppRouter.routeToProductSearch(RuntimeEnvironment.getApplication());
        Activity screen = startNext();
        RecyclerView list = screen.findViewById(R.id.rv);
        EditText keyWord = screen.findViewById(R.id.cet_key_word);
        keyWord.setText("耳机");
        click(screen.findViewById(R.id.tv_search));
        // The list stays hidden until results arrive, so both its visibility and the count of 2
        // are awaited.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("小米真无线蓝牙耳机", "漫步者头戴式耳机"), Arrays.asList(title(list, 0), title(list, 1)));

        // Searching again with a word that has no matches swaps the list for the empty view
        // instead of keeping the old rows.
        keyWord.setText("不存在的商品");
        click(screen.findViewById(R.id.tv_search));
        waitFor(() -> screen.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void seriesFromHomeSectionListsItsProductsPaged() throws Exception {
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        // The section's fragment and its click listeners appear only after the home data loads, so
        // the test waits for the listener rather than for the view alone.
        waitFor(() -> {
            Fragment welfare = main.mMallFrag.getChildFragmentManager().findFragmentById(R.id.fl_container_welfare);
            return welfare != null && welfare.getView() != null && welfare.getView().findViewById(R.id.iv_left_one).hasOnClickListeners();
        });
        Fragment welfare = main.mMallFrag.getChildFragmentManager().findFragmentById(R.id.fl_container_welfare);
        click(welfare.getView().findViewById(R.id.iv_left_one));
        // nextStarted gives the intent the tap issued, and start launches that screen.
        Activity screen = start(nextStarted(main));
        RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // The series screen lists the same category as position 2 of the all-products screen, so
        // it expects the same 21 rows, then 23.
        assertTrue(texts(screen.findViewById(R.id.tb)).contains("数码家电"));
        assertEquals("华为智能手环 6", title(list, 0));
        waitFor(() -> laidOut(list, 20000).getAdapter().getItemCount() == 23);
    }

    @Test
    public void detailShowsProductSpecsAndHtmlAndSwitchesTabs() throws Exception {
        AppRouter.routeToProductListAll(RuntimeEnvironment.getApplication());
        Activity all = startNext();
        RecyclerView list = all.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        click(row(list, 0));
        Intent intent = nextStarted(all);
        // The row at position 0 is product "1", and the id reaches the detail screen as the
        // productId string extra.
        assertEquals("1", intent.getStringExtra("productId"));
        Activity screen = start(intent);
        waitFor(() -> !text(screen, R.id.tv_title).isEmpty());

        // The counter reads current/total; setting the banner's inner ViewPager to item 1 must
        // move it to 2 of 3.
        assertEquals("1/3", text(screen, R.id.tv_img_count));
        ((android.support.v4.view.ViewPager) ((android.view.ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(1);
        assertEquals("2/3", text(screen, R.id.tv_img_count));
        assertEquals(Arrays.asList("兰蔻小黑瓶精华液 30ml", "修护肌底，焕亮肤色", "￥ 699.00", "￥ 760.00", "送6.99金豆",
                "销量:0", "库存:50", "立即购买"), Arrays.asList(text(screen, R.id.tv_title), text(screen, R.id.tv_des),
                text(screen, R.id.tv_price), text(screen, R.id.tv_price_old), text(screen, R.id.tv_gold_give),
                text(screen, R.id.tv_sales), text(screen, R.id.tv_stock), text(screen, R.id.tv_buy)));
        // Product 1 is in stock and on sale, so no badge is shown.
        assertEquals(0, badge(screen));

        // The spec rows, and the details handed to the page's loadDiv once both page and data are in.
        RecyclerView specs = screen.findViewById(R.id.rv_detail_txt);
        // Eight spec rows; each row shows a label text and then its value text.
        waitFor(() -> specs.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("商品编号：", "s0001"), texts(row(specs, 0)));
        assertEquals(Arrays.asList("商品名称：", "兰蔻小黑瓶精华液 30ml"), texts(row(specs, 1)));
        WebView web = screen.findViewById(R.id.wv);
        assertEquals("file:///android_asset/html_product_detail.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric does not finish page loads by itself, so the test calls onPageFinished
        // directly; the details are handed to loadDiv only after both the page and the product
        // data are in.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The line break and the slashes stay escaped inside the string literal.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("loadDiv(\"<p>兰蔻小黑瓶精华液，修护肌底。<\\/p>\\n<img"));
        try (InputStream page = screen.getAssets().open("html_product_detail.html")) {
            // The \A delimiter makes the Scanner return the whole asset as one token, which
            // confirms that the page defines the loadDiv function that the screen calls.
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("function loadDiv"));
        }

        // The two headers switch between the web details and the spec list: one shows and the
        // other hides.
        click(screen.findViewById(R.id.cl_detail_txt));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(web.getVisibility(), specs.getVisibility()));
        click(screen.findViewById(R.id.cl_detail_img));
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(web.getVisibility(), specs.getVisibility()));

        View scroll = screen.findViewById(R.id.sv);
        // Scroll position 300 is checked first, so the later 0 proves that back-to-top moved it.
        scroll.scrollTo(0, 300);
        assertEquals(300, scroll.getScrollY());
        click(screen.findViewById(R.id.iv_back_top));
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void detailShowsSoldOutAndOffShelfBadges() throws Exception {
        // Product 6 is sold out: the sold-out badge, its button text and a disabled buy button.
        Activity soldOut = detail("6");
        assertEquals(R.mipmap.icon_sold_out, badge(soldOut));
        assertEquals("已抢光", text(soldOut, R.id.tv_buy));
        assertFalse(soldOut.findViewById(R.id.tv_buy).isEnabled());

        // Product 30 is off the shelf, which uses a different badge and text from sold out.
        Activity offShelf = detail("30");
        assertEquals(R.mipmap.icon_stock_out, badge(offShelf));
        assertEquals("已下架", text(offShelf, R.id.tv_buy));
        assertFalse(offShelf.findViewById(R.id.tv_buy).isEnabled());

        // Product 12 has 5 left, which shows the low-stock flag.
        Activity fewLeft = detail("12");
        assertEquals("仅剩5件", text(fewLeft, R.id.tv_stock_flag));
    }

    @Test
    public void buyFromRowChecksLoginStateAndStockThenOpensTheBuyPage() throws Exception {
        AppRouter.routeToProductListAll(RuntimeEnvironment.getApplication());
        Activity screen = startNext();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Row 4 is product 5; with no session, the buy tap opens login instead of the buy page.
        click(row(list, 4).findViewById(R.id.tv_buy));
        assertEquals(LOGIN, startedClass(screen));

        login();
        // Once logged in, the stock check comes next: row 5 is sold out and only shows a toast.
        click(row(list, 5).findViewById(R.id.tv_buy));
        assertEquals("已抢光", ShadowToast.getTextOfLatestToast());
        // Row 29 is on page 2, so the footer is laid out to load it first.
        laidOut(list, 20000);
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        click(row(list, 29).findViewById(R.id.tv_buy));
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        // Neither refused tap started a screen.
        assertEquals(null, nextStarted(screen));

        click(row(list, 4).findViewById(R.id.tv_buy));
        Intent buy = nextStarted(screen);
        assertEquals(WEB, buy.getComponent().getClassName());
        // The buy page opens in the base web activity with the member id, the goods number, the
        // price as value and an empty cardPrice.
        assertEquals("https://web.example/h5/buy.html?memberId=001&goodsNo=s0005&value=99.00&cardPrice=",
                buy.getStringExtra("url"));

        // The detail screen's buy button does the same.
        Activity detail = detail("5");
        click(detail.findViewById(R.id.tv_buy));
        assertEquals(buy.getStringExtra("url"), nextStarted(detail).getStringExtra("url"));
    }

    @Test
    public void detailBuyLoggedOutOpensLogin() throws Exception {
        // The detail screen's buy button checks the session the same way the list row does.
        Activity detail = detail("5");
        click(detail.findViewById(R.id.tv_buy));
        assertEquals(LOGIN, startedClass(detail));
    }

    @Test
    public void shareOffersTheProductPageWithTheAgentsInviteCode() throws Exception {
        login();
        Activity plain = detail("1");
        // With the default account the share link carries no invitationCode parameter.
        assertEquals("https://web.example/h5/product_share.html?memberId=001&goodId=1", sharedUrl(plain));
        // without WeChat the sheet says so instead of closing in silence
        click(shareDialog(plain).getView().findViewById(R.id.btn_wechat_sns));
        // Without the package installed, the tap shows a toast instead of closing without a word.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The second account's login adds its invitation code to the shared link.
        login("13900000000", "654321");
        Activity screen = detail("1");
        assertEquals("https://web.example/h5/product_share.html?memberId=001&goodId=1&invitationCode=K7Q2M9",
                sharedUrl(screen));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing the package gets the tap past the install check, so the toast now comes from
        // the share attempt itself.
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        click(shareDialog(screen).getView().findViewById(R.id.btn_wechat));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The dialog is found by the tag it was shown with; it is null until the share icon has been
     * tapped.
     */
    private static ShareDialogFragment shareDialog(Activity screen) {
        return (ShareDialogFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
    }

    /** Taps share and returns the address the share dialog hands to the share service. */
    private static String sharedUrl(Activity screen) throws Exception {
        click(screen.findViewById(R.id.iv_share));
        ShareDialogFragment dialog = shareDialog(screen);
        assertTrue(dialog.getDialog().isShowing());
        // The dialog keeps the link in its ShareAction's private media, so two reflective reads
        // reach the UMWeb whose toUrl the share service is given.
        Object action = field(dialog, ShareDialogFragment.class, "mShareAction");
        return ((UMWeb) field(action, ShareAction.class, "mMedia")).toUrl();
    }

    @Test
    public void giftCardListShowsTheServersCardsAndBuyOpensTheBuyCardPage() throws Exception {
        login();
        // The gift card list is reached by its route path, since no routeTo helper is used for it.
        AppRouter.route(RuntimeEnvironment.getApplication(), "/mall/gift_card_list");
        Activity screen = startNext();
        RecyclerView list = screen.findViewById(R.id.rv);
        // Five cards come from the server; row 1 is the 50-yuan card.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("百贝购物卡50元", title(list, 1));
        assertEquals("面值：50.00元", ((TextView) row(list, 1).findViewById(R.id.tv_price)).getText().toString());
        click(row(list, 1).findViewById(R.id.tv_buy));
        // Buying a card opens the card page, whose address carries only the member id, not the
        // card.
        assertEquals("https://web.example/h5/buy_card.html?memberId=001", nextStarted(screen).getStringExtra("url"));
    }
}
