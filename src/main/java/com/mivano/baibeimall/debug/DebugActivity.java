/*
 * Shows a read-only list of debug facts as name/value rows in a vertical RecyclerView. initView
 * creates DebugAdapter over mListData and attaches it. initDataSub then appends rows built from
 * app config, package info and application resources, and passes the same list to the adapter. The
 * holder fields of each row are filled by the matching ViewBinding class. When isReboot is set,
 * destroying the activity routes to the main screen.
 */
package com.mivano.baibeimall.debug;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.model.DebugInfoModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;
import com.mivano.module_base.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/debug")
public class DebugActivity extends BramerelBaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    AbsBaseAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter's constructor and to setDatas. initListData
     * only appends, so running it twice would show every row twice.
     */
    List<DebugInfoModel> mListData = new ArrayList<>();
    /**
     * Read only in onDestroy. While false, finishing the activity routes nowhere.
     */
    boolean isReboot = false;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Created here because initDataSub calls mAdapter.setDatas. If initView had not run first,
        // that call would throw NullPointerException.
        mAdapter = new DebugAdapter(mListData);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);

        initListData();
        // Passes the list once initListData has filled it, so the adapter shows all the rows.
        mAdapter.setDatas(mListData);
    }


    @Override
    protected int getContextView() {
        return R.layout.activity_debug;
    }

    /**
     * Appends twelve rows in display order. Appending "" turns each value into a String, and a
     * null value shows as the text null.
     */
    private void initListData() {
        DebugInfoModel mode0 = new DebugInfoModel("isRelease：", "true");
        mListData.add(mode0);
        // The cast requires the application singleton to be a BramerelBaseApplication, or this
        // throws ClassCastException.
        DebugInfoModel mode1 = new DebugInfoModel("channel：", ((BramerelBaseApplication)BramerelBaseApplication.sInstance).getChannel() + "");
        mListData.add(mode1);
        DebugInfoModel model11 = new DebugInfoModel("version code", PackageUtils.getVersionCode() + "");
        mListData.add(model11);
        DebugInfoModel model111 = new DebugInfoModel("version name：", PackageUtils.getVersionName() +"");
        mListData.add(model111);
        DebugInfoModel model2 = new DebugInfoModel("member：", "001");
        mListData.add(model2);
        DebugInfoModel modelf = new DebugInfoModel("invite code：", TextUtils.isEmpty("")? "无" : "");
        mListData.add(modelf);
        // The hint text follows the flag. For example, with isValidGameSwitch false the value
        // reads "false(...open）". The five-argument constructor also receives 1, true and the flag
        // itself.
        DebugInfoModel model3 = new DebugInfoModel("location switch valid：",
                AppConfig.isValidGameSwitch + "(Debug环境点击" + (AppConfig.isValidGameSwitch ? "close" : "open") +"）",1,true,  AppConfig.isValidGameSwitch);
        mListData.add(model3);
        // Same pattern as the row above, driven by isOpenGameByLocation and given 2 instead of 1.
        DebugInfoModel model4 = new DebugInfoModel("location is open：",
                AppConfig.isOpenGameByLocation + "(Debug环境点击" + (AppConfig.isOpenGameByLocation ? "close" : "open") +"）",2,true,  AppConfig.isOpenGameByLocation);
        mListData.add(model4);
        DebugInfoModel model5 = new DebugInfoModel("net switch is open:",
                AppConfig.isOpenGameForNetWork() + "");
        mListData.add(model5);

        DebugInfoModel model = new DebugInfoModel("host：",
                "https://mall.example/frontend/");
        mListData.add(model);
        DebugInfoModel model8 = new DebugInfoModel("net address：",
                AppConfig.getGameUrlForNetWork() + "");
        mListData.add(model8);
        DebugInfoModel model9 = new DebugInfoModel("location address：",
                BramerelBaseApplication.sInstance.getString(R.string.path_game) + "");
        mListData.add(model9);
    }

    /**
     * An inner, non-static class, so each adapter holds a reference to the activity. Binding
     * receives the row's model together with its position.
     */
    public class DebugAdapter extends AbsBaseAdapter<DebugAdapter.Holder, DebugInfoModel> {
        public DebugAdapter(List<DebugInfoModel> mDatas) {
            super(mDatas);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debug, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder viewHolder, int position, DebugInfoModel debugInfoModel) {
            viewHolder.mTvName.setText(debugInfoModel.name + "");
            // The + "" shows a null name or value as the text null instead of throwing.
            viewHolder.mTvValue.setText(debugInfoModel.value + "");
            viewHolder.itemView.setOnClickListener(v -> {
            });
        }

        /**
         * The two fields are filled by DebugActivity$DebugAdapter$Holder_ViewBinding.
         */
        public class Holder extends AbsBaseViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_value)
            TextView mTvValue;

            public Holder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs before the optional route call, which still passes this activity
        // as its context.
        super.onDestroy();
        if (isReboot) {
            AppRouter.routeToMain(this, true);
        }
    }
}
