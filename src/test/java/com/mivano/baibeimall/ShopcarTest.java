/*
 * Tests the cart's pick-up flow, its success screen, the order list and the two order detail
 * screens in Robolectric against the test backend. Most tests log in with a seeded account, open a
 * screen through AppRouter or a tap, wait for the server's data by a row count or a text, and
 * assert on views looked up by id. Some steps check state on the server afterwards with blocking
 * API calls, such as a stored delivery or the remaining holding. The helpers build the pick-up
 * screen the way the cart opens it and find the order list's ViewPager pages by their fragment
 * tags.
 */
package com.mivano.baibeimall;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderDetailExchangeModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_biz_shopcar.OrderDetailActivity;
import com.mivano.module_biz_shopcar.OrderDetailExchangeActivity;
import com.mivano.module_biz_shopcar.OrderListActivity;
import com.mivano.module_biz_shopcar.PickUpGoodsActivity;
import com.mivano.module_biz_shopcar.PickUpGoodsSuccessActivity;
import com.mivano.module_biz_shopcar.ShopCarAdapter;
import com.mivano.module_biz_user.AddressActivity;

import org.greenrobot.eventbus.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.robolectric.shadows.ShadowToast;

/**
 * 待提, pick-up, its success screen, the order list and the two order details, against the backend.
 */
public class ShopcarTest extends AppTestBase {

    /**
     * A class name string, compared with the component class name of the intent the cart submit
     * starts.
     */
    private static final String PICK_UP = "com.mivano.module_biz_shopcar.PickUpGoodsActivity";

    @Test
    public void cartCountSurvivesItsRowBeingReusedForAnotherItem() {
        // Eight holdings of three each, in a list that shows about three rows.
        login("13700000000", "112233");
        MainActivity main = main(2);
        View page = main.mShopCarFrag.getView();
        RecyclerView list = page.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        laidOut(list, 300);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // One plus tap raises the first row's count from 1 to 2, and the sel tap chooses that
        // item.
        click(first.findViewById(R.id.iv_plus));
        click(first.findViewById(R.id.iv_sel));
        // Scrolling down hands the first row's views to the rows further down, then back.
        for (int dy : new int[]{2000, -2000}) {
            list.scrollBy(0, dy);
            laidOut(list, 300);
        }
        click(page.findViewById(R.id.tv_submit));
        Intent pickUp = nextStarted(main);
        assertEquals(PICK_UP, pickUp.getComponent().getClassName());
        ArrayList<ResMallModel> goods = pickUp.getParcelableArrayListExtra("list");
        // Only the chosen item is passed on, with the count of 2 set before the scrolling.
        assertEquals(1, goods.size());
        assertEquals("s0001", goods.get(0).goodsNo);
        assertEquals(2, goods.get(0).countSel);
    }

    @Test
    public void aCartRowWithNoStockLeftStaysAtOne() {
        login("13700000000", "112233");
        RecyclerView list = main(2).mShopCarFrag.getView().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        laidOut(list, 300);
        ((ShopCarAdapter) list.getAdapter()).getItemData(0).totalNum = 0;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        click(first.findViewById(R.id.iv_plus));
        // With nothing held, plus leaves the count at its starting value of 1.
        assertEquals("1", text(first, R.id.et_count));
    }

    /**
     * Province and city are fixed; callers pass the other fields, such as an empty name to test
     * the missing-receiver check.
     */
    private static ResAddrssModel address(String name, String phone, String region, String detail) {
        ResAddrssModel address = new ResAddrssModel();
        address.setReceiveName(name);
        address.setPhoneNo(phone);
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setRegion(region);
        address.setDetailAddress(detail);
        return address;
    }

    /** The pick-up screen for the given goods, as the cart opens it, with the address loaded. */
    private static PickUpGoodsActivity pickUp(String goodsNo, String name, String price, int held, int count) throws Exception {
        ResMallModel item = new ResMallModel();
        item.goodsNo = goodsNo;
        item.goodsImage = "";
        item.goodsName = name;
        item.goodsPrice = price;
        item.totalNum = held;
        item.countSel = count;
        AppRouter.routeToPickUpGoods(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(item)));
        PickUpGoodsActivity pick = startNext();
        settle();
        return pick;
    }

    /** The order list's page at the position. */
    private static View page(OrderListActivity orders, int position) {
        // The fragments are found by the "android:switcher:<viewId>:<position>" tag that
        // FragmentPagerAdapter gives them, so only pages the ViewPager has already created can be
        // found.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    /** The list of the order list's page at the position, once its first answer is in. */
    private static RecyclerView ordersPage(OrderListActivity orders, int position) {
        View page = page(orders, position);
        // A page is done loading when it shows either the empty view or at least one row, so this
        // waits for either case.
        waitFor(() -> page.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE
                || ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        return page.findViewById(R.id.rv);
    }

    @Test
    public void pickUpSubmitsTheChosenGoodsAndTheCartReloadsWithoutThem() throws Exception {
        login();
        MainActivity main = main(2);
        View page = main.mShopCarFrag.getView();
        RecyclerView list = page.findViewById(R.id.rv);
        // The default account holds two items; row 1 is the rice at 99.00.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list, 2000);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_sel));
        click(page.findViewById(R.id.tv_submit));
        PickUpGoodsActivity pick = start(nextStarted(main));
        // The default address is loaded after the screen opens, so the receiver name is awaited
        // before the other fields are read.
        waitFor(() -> "张三".equals(text(pick, R.id.tv_name)));
        assertEquals("广东省深圳市南山区科技园路1号", text(pick, R.id.tv_address));
        assertEquals("合计：￥ 99.00", text(pick, R.id.tv_amount));
        RecyclerView goods = pick.findViewById(R.id.rv);
        laidOut(goods, 1000);
        // A single goods row: name, price and the count shown as "x  1".
        assertEquals(Arrays.asList("五常稻花香大米 5kg", "￥ 99.00", "x  1"), texts(goods));

        // The address opens the address screen with it; saving there updates this screen.
        click(pick.findViewById(R.id.ll_address));
        AddressActivity edit = start(nextStarted(pick));
        EditText name = edit.findViewById(R.id.cet_name);
        waitFor(() -> "张三".equals(name.getText().toString()));
        name.setText("王五");
        click(edit.findViewById(R.id.fl_save));
        // Saving finishes the address screen; the pick-up screen then shows the new name and keeps
        // the same address.
        waitFor(edit::isFinishing);
        assertEquals("王五", text(pick, R.id.tv_name));
        assertEquals("广东省深圳市南山区科技园路1号", text(pick, R.id.tv_address));

        ((EditText) pick.findViewById(R.id.et_remark)).setText("放门口");
        click(pick.findViewById(R.id.tv_submit));
        // A successful submit finishes the pick-up screen and opens the success screen with the
        // new delivery number.
        waitFor(pick::isFinishing);
        Intent success = nextStarted(pick);
        assertEquals(PickUpGoodsSuccessActivity.class.getName(), success.getComponent().getClassName());
        String deliveryNo = success.getStringExtra("orderNo");
        // The cart, still open under the pick-up screen, reloads to the one item that was not
        // picked up.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("兰蔻小黑瓶精华液 30ml", texts(list).get(0));

        // The stored delivery is fetched from the server to confirm that the edited name, the
        // remark and the single goods line reached it.
        ResOrderDetailExchangeModel stored = BramerelApi.getInstance().getShoppingCartApi().getOrderDetailExcharge(deliveryNo).blockingFirst();
        assertEquals(Arrays.asList("王五", "13800000000", "广东省深圳市南山区科技园路1号", "放门口", "delivered"),
                Arrays.asList(stored.receiveName, stored.deliveryPhone, stored.deliveryAddress, stored.remark, stored.deliveryStatus));
        assertEquals(1, stored.recordVOList.size());
        assertEquals("s0005", stored.recordVOList.get(0).goodsNo);
        assertEquals(1, stored.recordVOList.get(0).totalNum);
    }

    @Test
    public void pickUpRefusesWithoutAddressOrReceiverOrAboveTheHolding() throws Exception {
        // This account has no address, so the empty-address view shows and the submit is refused.
        login("13900000000", "654321");
        PickUpGoodsActivity pick = pickUp("s0005", "五常稻花香大米 5kg", "99.00", 1, 1);
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv_address_empty).getVisibility());
        click(pick.findViewById(R.id.tv_submit));
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        // The event fills in an address with an empty receiver name, which is refused with a
        // different message.
        EventBus.getDefault().post(new AddressSaveSuccessEvent(address("", "13900000000", "朝阳区", "建国路3号")));
        click(pick.findViewById(R.id.tv_submit));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());

        // Three of a holding of two: the server refuses, and the holding stays.
        login();
        PickUpGoodsActivity over = pickUp("s0001", "兰蔻小黑瓶精华液 30ml", "699.00", 2, 3);
        // The total is price times amount: 699.00 × 3 = 2097.00.
        assertEquals("合计：￥ 2097.00", text(over, R.id.tv_amount));
        click(over.findViewById(R.id.tv_submit));
        // The server's refusal arrives later, so the toast text is awaited; String.valueOf keeps
        // the check safe while no toast has been shown yet.
        waitFor(() -> "兰蔻小黑瓶精华液 30ml 待提数量不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(over.isFinishing());
        // The holding is read back from the server: still 2, so the refused pick-up took nothing.
        List<ResMallModel> held = BramerelApi.getInstance().getShoppingCartApi()
                .getShoppingList("3ac2999b1b3e4e15b71c639079f4e1a4").blockingFirst();
        assertEquals(2, held.get(0).totalNum);
    }

    @Test
    public void pickUpSuccessShowsTheNumberAndOpensOrdersOrTheCart() throws Exception {
        login();
        AppRouter.routeToPickUpGoodsSuccess(RuntimeEnvironment.getApplication(), "D2024030110000001");
        PickUpGoodsSuccessActivity success = startNext();
        // The number passed in the route is shown after its label.
        assertEquals("提货单号：D2024030110000001", text(success, R.id.tv_order_no));
        click(success.findViewById(R.id.tv_order));
        assertTrue(success.isFinishing());
        Intent orders = nextStarted(success);
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The orders button finishes this screen and opens the order list on index 1, the delivery
        // tab.
        assertEquals(1, orders.getIntExtra("index", -1));

        AppRouter.routeToPickUpGoodsSuccess(RuntimeEnvironment.getApplication(), "D2024030110000001");
        PickUpGoodsSuccessActivity again = startNext();
        click(again.findViewById(R.id.tv_back));
        assertTrue(again.isFinishing());
        MainActivity main = start(nextStarted(again));
        // The back button also finishes, and opens the main screen on page 1.
        assertEquals(1, main.mViewPager.getCurrentItem());
    }

    @Test
    public void orderListFromMyTabPagesRefreshesAndShowsEmpty() throws Exception {
        login();
        // The order list is reached from the "my" page's order entry.
        MainActivity main = main(3);
        click(main.mMyFrag.getView().findViewById(R.id.ll_order_recode));
        OrderListActivity orders = start(nextStarted(main));
        TabLayout tabs = orders.findViewById(R.id.tl);
        assertEquals(Arrays.asList("购买", "提货"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());

        // Twenty orders, newest first, a header and a product row each, and the load-more row.
        RecyclerView buy = ordersPage(orders, 0);
        // 41 = 20 orders × 2 rows (header and product) + 1 load-more row.
        assertEquals(41, buy.getAdapter().getItemCount());
        laidOut(buy, 8000);
        assertEquals(Arrays.asList("订单号:B2024022", "处理中"), texts(buy.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(Arrays.asList("新疆阿克苏冰糖心苹果 5kg", "￥ 68.00", "x  1"), texts(buy.findViewHolderForAdapterPosition(1).itemView));
        // The load-more row, once shown, brings the last two.
        waitFor(() -> buy.getAdapter().getItemCount() == 44);
        laidOut(buy, 8000);
        assertEquals("订单号:B2024001", texts(buy.findViewHolderForAdapterPosition(42).itemView).get(0));
        assertEquals("x  2", texts(buy.findViewHolderForAdapterPosition(43).itemView).get(2));

        // Pull to refresh starts again from the first page.
        PtrFrameLayout refresh = page(orders, 0).findViewById(R.id.refresh_layout);
        // The handler is private in PtrFrameLayout, so it is read by reflection and its
        // onRefreshBegin called directly, like a pull.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(refresh)).onRefreshBegin(refresh);
        // The refresh keeps only the first page again: back to 41.
        waitFor(() -> buy.getAdapter().getItemCount() == 41);
        laidOut(buy, 8000);

        // The delivery tab holds the seeded delivery; an account without orders sees the empty view.
        RecyclerView delivery = ordersPage(orders, 1);
        // One delivery: a header row and a goods row.
        assertEquals(2, delivery.getAdapter().getItemCount());
        login("13900000000", "654321");
        AppRouter.routeToOrderList(RuntimeEnvironment.getApplication(), 1);
        OrderListActivity none = startNext();
        // The index passed to routeToOrderList chooses the page that is shown first.
        assertEquals(1, ((ViewPager) none.findViewById(R.id.vp)).getCurrentItem());
        for (int i = 0; i < 2; i++) {
            // ViewPager by default also creates the page next to the current one, so page 0 exists
            // even though page 1 is shown.
            ordersPage(none, i);
            assertEquals(View.VISIBLE, page(none, i).findViewById(R.id.fl_empty_all).getVisibility());
        }
    }

    @Test
    public void buyOrderDetailFromTheListShowsTheOrderAndCopiesItsNumber() throws Exception {
        login();
        AppRouter.routeToOrderList(RuntimeEnvironment.getApplication(), 0);
        OrderListActivity orders = startNext();
        RecyclerView buy = ordersPage(orders, 0);
        laidOut(buy, 8000);
        click(buy.findViewHolderForAdapterPosition(0).itemView);
        OrderDetailActivity detail = start(nextStarted(orders));
        waitFor(() -> "处理中".equals(text(detail, R.id.tv_state)));
        // The expected times are formatted in the test's default time zone, the same zone the
        // screen uses on this device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(Arrays.asList("￥ 68.00", "红豆支付", "订单编号    B2024022",
                        "创建时间    " + format.format(new Date(1705978800000L)), "付款时间    " + format.format(new Date(1705978860000L)),
                        "赠送数量    0.68 金豆"),
                Arrays.asList(text(detail, R.id.tv_amount), text(detail, R.id.tv_pay_type), text(detail, R.id.tv_order_info_one),
                        text(detail, R.id.tv_order_info_two), text(detail, R.id.tv_order_info_three), text(detail, R.id.tv_order_info_four)));
        RecyclerView goods = detail.findViewById(R.id.rv);
        laidOut(goods, 1000);
        assertEquals(Arrays.asList("新疆阿克苏冰糖心苹果 5kg", "￥ 68.00", "x  1"), texts(goods));
        // Copy puts the order number on the clipboard, with no label text.
        click(detail.findViewById(R.id.tv_copy));
        assertEquals("B2024022", clipboard());
    }

    @Test
    public void deliveryDetailFromTheListShowsReceiverLogisticsAndGoods() throws Exception {
        login();
        AppRouter.routeToOrderList(RuntimeEnvironment.getApplication(), 1);
        OrderListActivity orders = startNext();
        RecyclerView delivery = ordersPage(orders, 1);
        laidOut(delivery, 2000);
        // The delivery header shows its number and a waiting-for-receipt state.
        assertEquals(Arrays.asList("订单号:D2024030110000001", "待收货"), texts(delivery.findViewHolderForAdapterPosition(0).itemView));
        click(delivery.findViewHolderForAdapterPosition(0).itemView);
        OrderDetailExchangeActivity detail = start(nextStarted(orders));
        waitFor(() -> "待收货".equals(text(detail, R.id.tv_state)));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The receipt time is empty after its label because the delivery has not been received.
        assertEquals(Arrays.asList("张三", "13800000000", "广东省深圳市南山区科技园路1号", "备注：工作日送货",
                        "提货单号    D2024030110000001", "创建时间    " + format.format(new Date(1709258400000L)),
                        "发货时间    " + format.format(new Date(1709344800000L)), "收货时间    ", "物流单号    SF1234567890"),
                Arrays.asList(text(detail, R.id.tv_name), text(detail, R.id.tv_phone), text(detail, R.id.tv_address),
                        text(detail, R.id.tv_remark), text(detail, R.id.tv_order_info_one), text(detail, R.id.tv_order_info_two),
                        text(detail, R.id.tv_order_info_three), text(detail, R.id.tv_order_info_four), text(detail, R.id.tv_order_info_five)));
        RecyclerView goods = detail.findViewById(R.id.rv);
        laidOut(goods, 1000);
        assertEquals(Arrays.asList("华为智能手环 6", "￥ 249.00", "x  1"), texts(goods));
        // Here copy gives the delivery number, the same one shown after its label.
        click(detail.findViewById(R.id.tv_copy));
        assertEquals("D2024030110000001", clipboard());
    }
}
