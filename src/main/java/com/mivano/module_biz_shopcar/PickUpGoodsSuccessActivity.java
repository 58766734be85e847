/*
 * Confirms a submitted pick-up by showing the number from the "orderNo" extra. Each button routes
 * to another screen and then finishes this one.
 */
package com.mivano.module_biz_shopcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;

/**
 * 提货成功：显示提货单号；查看订单打开订单记录的提货页，返回回到待提。
 */
@Route(path = "/shopcar/pick_up_goods_success")
public class PickUpGoodsSuccessActivity extends BramerelBaseActivity {

    @Override
    protected int getContextView() {
        return R.layout.activity_pick_up_goods_success;
    }

    @Override
    protected String getTitleForStatistic() {
        return "提货成功";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_order_no)).setText("提货单号：" + getIntent().getStringExtra("orderNo"));
        findViewById(R.id.tv_order).setOnClickListener(v -> {
            // 1 is the pick-up page in OrderListActivity's tab order.
            AppRouter.routeToOrderList(this, 1);
            finish();
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // 2 = 待提（MainActivity 的 index）
            AppRouter.routeToMain(this, 2);
            // Finishing after routing keeps this screen off the back stack, so going back from the
            // next screen does not return here.
            finish();
        });
    }
}
