/*
 * Shows the guide images in a swipeable pager. When the enter view is tapped, it records the
 * installed version code as the guide version, opens the main screen and closes itself.
 * SplishActivity compares that stored guide version with the installed version code to decide
 * whether to open this screen again. So the write on tap is what keeps the guide from showing
 * twice for one version.
 */
package com.mivano.baibeimall.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.swift.RaeSharedPreferences;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.config.IAppConfig;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_base.utils.PackageUtils;

/**
 * The guide pages shown once per version; entering stores the version and opens the main screen.
 */
@Route(path = "/home/guide")
public class GuideActivity extends BramerelBaseActivity {

    /**
     * Drawable ids in page order. The adapter's count and each page position index into this
     * array, so adding or removing an entry changes the page count with no other edit.
     */
    private static final int[] PAGES = {R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3};

    @Override
    protected int getContextView() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isStatisticActivity() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ViewPager viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is the ImageView itself, because instantiateItem returns the
                // view it added, so identity is the whole match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                // The adapter has to add the view to the container itself; the pager only keeps
                // the returned object as the page's key.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView of instantiateItem, since the key object is that same
                // ImageView.
                container.removeView((View) object);
            }
        });
        findViewById(R.id.tv_enter).setOnClickListener(v -> {
            // Stored before leaving, so the next launch sees a guide version equal to the
            // installed one and goes straight to the main screen.
            new RaeSharedPreferences(getApplicationContext()).create(IAppConfig.class).setGuideVersion(PackageUtils.getVersionCode());
            AppRouter.routeToMain(this);
            finish();
        });
    }
}
