// Stand-in for the BGABanner library's BGABanner: an image carousel usable from XML layouts. It
// shows one ImageView per model in a ViewPager, lets the Adapter fill each item, sends item clicks
// to the Delegate, and auto-plays by posting one page step every 3 s while autoplay is requested,
// allowed, the banner is attached and there is more than one page (no endless work for a paused
// Robolectric looper: idle() only runs tasks that are due). Tips are not shown.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    private final List<ImageView> mItemViews = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private Adapter mAdapter;
    @SuppressWarnings("rawtypes")
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private boolean mAutoPlayAble = true;
    private boolean mAutoPlayRequested;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mItemViews.size();
            if (count > 1) {
                // Steps jump without animation and wrap from the last page to the first, unlike
                // the library, which scrolls on to the next page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, false);
            }
            scheduleAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter<? extends View, ?> adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate<? extends View, ?> delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        scheduleAutoPlay();
    }

    /** Replaces the pages, one ImageView per model, starting again at the first page. */
    @SuppressWarnings("unchecked")
    public <M> void setData(List<M> models, List<String> tips) {
        mItemViews.clear();
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                final M model = models.get(i);
                final int position = i;
                final ImageView itemView = new ImageView(getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                itemView.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, itemView, model, position);
                    }
                });
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(this, itemView, model, position);
                }
                mItemViews.add(itemView);
            }
        }
        mViewPager.setAdapter(new ItemPagerAdapter(new ArrayList<>(mItemViews)));
        scheduleAutoPlay();
    }

    public void startAutoPlay() {
        mAutoPlayRequested = true;
        scheduleAutoPlay();
    }

    public void stopAutoPlay() {
        mAutoPlayRequested = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /** Keeps at most one pending page step, and only while autoplay can run. */
    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayRequested && mAutoPlayAble && isAttachedToWindow() && mItemViews.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    private static final class ItemPagerAdapter extends PagerAdapter {
        private final List<ImageView> mViews;

        ItemPagerAdapter(List<ImageView> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
