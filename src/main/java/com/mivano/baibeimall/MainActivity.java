/*
 * Runs the home screen: a tab bar over a non-swipeable pager holding mall, optional game, shop-car
 * and "my" fragments. initDataSub builds three index-aligned lists (fragments, tab titles, tab
 * icons) and routes every tab tap and every incoming "index" extra through jump. jump works on a
 * logical index where 1 is always the game slot and shifts it down by one when the game module is
 * off. The game tab opens a web route instead of a page, and the shop-car tab needs a login.
 * initView shows a one-time guide overlay per app version, and back needs two presses within one
 * second to exit.
 */
package com.mivano.baibeimall;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.swift.RaeSharedPreferences;
import com.galvaren.swift.session.SessionManager;
import com.mivano.baibeimall.adapter.HomeAdapter;
import com.mivano.baibeimall.fragment.GameFragment;
import com.mivano.baibeimall.fragment.MallFragment;
import com.mivano.baibeimall.fragment.MyBrokerFragment;
import com.mivano.baibeimall.fragment.MyFragment;
import com.mivano.baibeimall.fragment.ShopCarFragment;
import com.mivano.module_baibeibase.biz.BramerelBizWebRouter;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsFragmentAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.ui.MainPopupWindowView;
import com.mivano.module_base.base.IBackListener;
import com.mivano.module_base.utils.PackageUtils;
import com.mivano.module_base.utils.PopupWindowManager;
import com.mivano.module_base.utils.StatusBarUtils;
import com.mivano.module_widget.XViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/main")
public class MainActivity extends BramerelBaseActivity {

    @BindView(R.id.tl)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    XViewPager mViewPager;

    AbsFragmentAdapter mAdapter;
    MallFragment mMallFrag;
    ShopCarFragment mShopCarFrag;
    MyFragment mMyFrag;
    GameFragment mGameFrag;
    /**
     * Entry i of this list and the two below describes tab i, so initDataSub appends to all three
     * in the same order.
     */
    List<Fragment> mListFrag = new ArrayList<>();
    List<String> mListTabTxt = new ArrayList<>();
    List<Integer> mListTabIcon = new ArrayList<>();
    /**
     * The guide overlay, set only when initView decides to show it.
     */
    private View mViewGuide;

    @Override
    protected Point getShowPointForPopupWindow() {
        // Anchors the popup at the right screen edge, halfway down.
        return new Point(mScreenWidth, mScreenHeight / 2);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        IAppConfig config = new RaeSharedPreferences(getApplicationContext()).create(IAppConfig.class);
        // The guide shows when the running version code is above the stored one; for example,
        // stored 0 and current 5 shows it, and the stored value then becomes 5, so 5 > 5 hides it
        // on later launches.
        boolean isFirst = PackageUtils.getVersionCode() > config.getHomeGuideVersion();
        if (isFirst && AppConfig.isOpenGame()) {//第一次开启
            // Saving the version before showing the overlay limits the guide to one display per
            // version, even if the user never taps it.
            config.setHomeGuideVersion(PackageUtils.getVersionCode());
            final ViewGroup contentView = this.findViewById(android.R.id.content);
            // Inflating with the content view as parent gives the overlay proper layout params; it
            // is attached by hand further down.
            mViewGuide = LayoutInflater.from(this).inflate(R.layout.lay_guide_main, contentView, false);
            View view = mViewGuide.findViewById(R.id.view_hot_area);
            ImageView iv = mViewGuide.findViewById(R.id.iv);
            //缩放
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "ScaleX", 1f, 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "ScaleY", 1f, 0.8f, 1f);
            //动画集合
            AnimatorSet anim = new AnimatorSet();
            scaleX.setDuration(1000).setRepeatCount(ObjectAnimator.INFINITE);
            scaleY.setDuration(1000).setRepeatCount(ObjectAnimator.INFINITE);
            //同时执行
            anim.setDuration(1000).playTogether(scaleX, scaleY);
            anim.start();
            // Tapping the hot area stops the pulse, restores the white status bar, removes the
            // overlay and opens the game route.
            view.setOnClickListener(view13 -> {
                //移除引导页
                anim.end();
                StatusBarUtils.setColorForStatusBarBg(this, Color.parseColor("#ffffff"));
                contentView.removeView(mViewGuide);
                BramerelBizWebRouter.routeToGame(this);
            });
            //拦截事件传递
            mViewGuide.setOnClickListener(view1 -> {
            });
            contentView.addView(mViewGuide);
            mViewGuide.requestFocus();
            // Dims the status bar shortly after the overlay is added, to match its dark backdrop.
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtils.setColorForStatusBarBg(MainActivity.this, Color.parseColor("#B2000000"));
                }
            }, 100);
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        mListFrag.clear();
        mMallFrag = new MallFragment();//商城
        mListFrag.add(mMallFrag);
        mListTabTxt.add(getString(R.string.txt_tab_mall));
        mListTabIcon.add(R.drawable.icon_tab_mall_selector);
        if (AppConfig.isOpenGame()) {
            mGameFrag = new GameFragment();
            mListFrag.add(mGameFrag);//游戏
            mListTabTxt.add(AppConfig.getGameTitle());
            mListTabIcon.add(R.drawable.icon_tab_game_selector);
        }
        mShopCarFrag = new ShopCarFragment();//购物车
        mListFrag.add(mShopCarFrag);
        mListTabTxt.add(getString(R.string.txt_tab_shop_car));
        mListTabIcon.add(R.drawable.icon_tab_shop_car_selector);
        mMyFrag = getMyFragment();//个人中心
        mListFrag.add(mMyFrag);
        mListTabTxt.add(getString(R.string.txt_tab_my));
        mListTabIcon.add(R.drawable.icon_tab_my_selector);
        mAdapter = new HomeAdapter(mFragmentManager, mListFrag);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setAllowDrag(false);//设置不可滑动
        // There are at most four pages, so a limit of four keeps every fragment alive while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(4);//设置Viewpaper fragment间缓存页面数量
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager has just created one tab per adapter page, so custom views can only
        // be set after that call.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // This also removes the pager-selecting listener registered by setupWithViewPager, so a
        // tap changes the page only through jump.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Converts the tab position to jump's logical index; with the game off, tab 1
                // (shop car) becomes 2, and jump subtracts one to get page 1 again.
                if (!AppConfig.isOpenGame()) {
                    //如果未加入游戏模块
                    position = position + 1;
                }
                jump(position, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With no "index" extra the value is -1, which jump treats as the mall.
        jump(getIntent().getIntExtra("index", -1), true);
    }

    @Override
    protected boolean isStatisticActivity() {
        return false;//该页面不需要统计
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the first jump, a new intent does not ask the shop-car page to refresh.
        jump(intent.getIntExtra("index", -1), false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 获得每个Tabbar图标和名称
     */
    private View getTabView(int position) {
        View view = View.inflate(this, R.layout.item_home_tab, null);
        TextView textView = view.findViewById(R.id.tv_tab);
        ImageView imageView = view.findViewById(R.id.iv_tab);
        // Reads the index-aligned icon and title lists, so position must be below the tab count.
        imageView.setBackgroundResource(mListTabIcon.get(position));
        textView.setText(mListTabTxt.get(position));
        //设置文字颜色选择器
        textView.setTextColor(mTabLayout.getTabTextColors());
        return view;
    }

    //根据登录状态返回我的页面
    private MyFragment getMyFragment() {
        // Chosen once while the pages are built, so a later login does not swap the fragment.
        return SessionManager.getDefault().isLogin() ? new MyBrokerFragment() : new MyFragment();
    }

    //上次按返回键的时间
    private long mLastTime;

    @Override
    public void onBackPressed() {
        // 如果再次返回时间间隔小于1000则直接返回
        if (!(mLastTime == 0 || System.currentTimeMillis() - mLastTime >= 1000)) {
            super.onBackPressed();
        } else if (!AppConfig.isOpenGame() || mViewPager.getCurrentItem() != 1 || !(mListFrag.get(1) instanceof IBackListener) || !((IBackListener) mListFrag.get(1)).onHandleBack(MainActivity.this.getClass().getSimpleName())) {
            mLastTime = System.currentTimeMillis();
            Toast.makeText(this, "再次点击退出APP", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Maps a logical index (0 mall, 1 game, 2 shop car, 3 my) to a page and selects it; any other
     * value falls back to the mall and logs the mall event.
     */
    private void jump(int index, boolean refreshShopCar) {
        int itemIndex = 0;
        switch (index) {
            case 1://游戏
                itemIndex = 1;
                break;
            case 2://发货
                itemIndex = 2;
                break;
            case 3://我的
                itemIndex = 3;
                break;
            default://商城
                itemIndex = 0;
                MobclickAgent.onEvent(this, "mall_001", "首页_商城");
                break;
        }
        // With the game off every page sits one slot lower; for example, -1 or 0 becomes -1 and is
        // then clamped to 0.
        if (!AppConfig.isOpenGame()) {
            //如果未加入游戏模块
            itemIndex = itemIndex - 1;
        }
        if (itemIndex < 0) {//小于0置0
            itemIndex = 0;
        }
        TokenInfo tokenInfo = (TokenInfo) SessionManager.getDefault().getUserToken();
        // A user counts as logged in only with a token object whose access token is non-empty.
        boolean isLogin = tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getAccessToken());
        if (AppConfig.isOpenGame() && itemIndex == 1) {//游戏Tab
            jumpToGame(isLogin);
        } else if (AppConfig.isOpenGame() && itemIndex == 2 || !AppConfig.isOpenGame() && itemIndex == 1) {//发货Tab
            MobclickAgent.onEvent(this, "delivery_001", "待提");
            if (!isLogin) {
                jumpToLogin();
            } else {
                // The refresh flag is set before the page becomes current.
                mShopCarFrag.setRefresh(refreshShopCar);
                mTabLayout.setScrollPosition(itemIndex, 0f, true);
                mViewPager.setCurrentItem(itemIndex);//选中Tab
            }
        } else if (AppConfig.isOpenGame() && itemIndex == 3 || !AppConfig.isOpenGame() && itemIndex == 2) {//我的Tab
            MobclickAgent.onEvent(this, "my_001", "我的");
            mTabLayout.setScrollPosition(itemIndex, 0f, true);
            mViewPager.setCurrentItem(itemIndex);//选中Tab
        } else { //商城
            mTabLayout.setScrollPosition(itemIndex, 0f, true);
            mViewPager.setCurrentItem(itemIndex);//选中Tab
        }
    }

    private void jumpToLogin() {
        // Reselects the pager's current page on the tab bar, undoing the highlight of the tapped
        // tab before opening login.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());//选中Tab
        mTabLayout.getTabAt(mViewPager.getCurrentItem()).select();
        mTabLayout.setScrollPosition(mViewPager.getCurrentItem(), 0f, true);
        AppRouter.routeToLogin(this);
    }

    /**
     * The game tab never becomes the current page; the bar stays on the current tab and a web
     * route opens instead.
     */
    private void jumpToGame(boolean isLogin) {
        MobclickAgent.onEvent(this, "game_001", "超级返");
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());//选中Tab
        mTabLayout.getTabAt(mViewPager.getCurrentItem()).select();
        mTabLayout.setScrollPosition(mViewPager.getCurrentItem(), 0f, true);
        BramerelBizWebRouter.routeToGame(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the shared popup window singleton so it does not stay on screen after this
        // activity ends.
        PopupWindowManager.getInstatnce().hidePopupWindow(MainPopupWindowView.getInstance());
    }

}
