/*
 * Wraps a ViewPager2 in a FrameLayout and drives it from one BannerAdapter, translating every
 * pager position into a real item index before it reaches the indicator or the page listeners.
 * With the loop on, the pager callback jumps silently from an edge copy to the matching real page
 * whenever a drag starts or scrolling stops. Auto paging is a self-reposting Runnable that start()
 * and stop() manage. Attach, detach, touches and data changes all restart or cancel it through
 * those two methods. Touch interception decides, per gesture, whether the parent may take the
 * touch stream.
 */
package com.aldafen.ssm.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.banner.adapter.BannerAdapter;
import com.aldafen.ssm.banner.indicator.CircleIndicator;
import com.aldafen.ssm.banner.listener.OnBannerListener;
import com.aldafen.ssm.banner.listener.OnPageChangeListener;
import com.aldafen.ssm.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner over ViewPager2: optional infinite loop (a copy of the last page in front and
 * of the first behind), timed auto paging, a dot indicator and listeners that get real positions.
 * Pager positions (setCurrentItem, getCurrentItem, setStartPosition) count the copies.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner<T, BA extends BannerAdapter> extends FrameLayout {
    // Created in the constructor and added as the first child; an attached indicator is added
    // later, so it draws above the pages.
    private final ViewPager2 mViewPager2;
    private BA mAdapter;
    private boolean mInfiniteLoop;
    // Read from XML and used only by setAdapter(BA); mInfiniteLoop holds the mode the current
    // adapter was actually given.
    private boolean mDefaultInfiniteLoop = true;
    private boolean mAutoLoop = true;
    private long mLoopTime = 3000;
    // A pager position, copies included; -1 means unset, so startItem() picks the first real page.
    private int mStartPosition = -1;
    private boolean mIntercept = true;
    // Starts at half the platform's scaled touch slop, so the drag direction is decided after a
    // shorter move than a plain scroll.
    private int mTouchSlop;
    private float mDownX, mDownY;
    private CircleIndicator mIndicator;
    // Boxed so that null means "keep the indicator's own colour"; values set before an indicator
    // exists are applied when one is set.
    private Integer mNormalColor, mSelectedColor;
    private OnBannerListener<T> mOnBannerListener;
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    // Each run advances one page and reposts itself. The loop ends only through stop(), auto loop
    // being off, or fewer than two pager items.
    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (!mAutoLoop || count <= 1) return;
            int next = mViewPager2.getCurrentItem() + 1;
            // Example without loop, 3 items: from page 2, next is 3, which is at least count, so
            // the pager jumps to 0 without animation. With the loop on, the edge copy is replaced
            // by its real page once scrolling goes idle, so next stays below count.
            mViewPager2.setCurrentItem(next >= count ? 0 : next, next < count);
            // The new delay is read on every run, so setLoopTime takes effect from the next page
            // on.
            postDelayed(this, mLoopTime);
        }
    };
    // Only the full-change callback is handled, which is what BannerAdapter.setDatas and
    // setInfiniteLoop send; a single remaining page stops auto paging.
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (getItemCount() <= 1) stop(); else start();
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Halved platform slop; setTouchSlop can replace it later.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        // Without attrs the field defaults (loop on, auto on, 3000 ms) stay.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            mDefaultInfiniteLoop = a.getBoolean(R.styleable.Banner_banner_infinite_loop, true);
            mAutoLoop = a.getBoolean(R.styleable.Banner_banner_auto_loop, true);
            mLoopTime = a.getInt(R.styleable.Banner_banner_loop_time, 3000);
            a.recycle();
        }
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                // Iterating over a copy lets a listener add or clear listeners from inside its
                // callback without breaking the loop.
                for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                // The indicator is updated before the listeners so they see it already on the new
                // dot.
                if (mIndicator != null) mIndicator.setCurrent(real);
                for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Skipping SETTLING lets the swipe animation finish on the copy first. Example
                // with 3 real items: arriving at pager 4 (copy of the first) jumps to 1, and
                // arriving at 0 (copy of the last) jumps to 3.
                if (mInfiniteLoop && state != ViewPager2.SCROLL_STATE_SETTLING) {
                    int real = getRealCount();
                    int cur = mViewPager2.getCurrentItem();
                    if (real > 1 && cur == 0) mViewPager2.setCurrentItem(real, false);
                    else if (real > 1 && cur == real + 1) mViewPager2.setCurrentItem(1, false);
                }
                for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageScrollStateChanged(state);
            }
        });
        addView(mViewPager2);
    }

    // Without an adapter the pager position is passed through unchanged.
    private int realPosition(int position) {
        return mAdapter == null ? position : mAdapter.getRealPosition(position);
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        return setAdapter(adapter, mDefaultInfiniteLoop);
    }

    public Banner<T, BA> setAdapter(BA adapter, boolean isInfiniteLoop) {
        // The old adapter is detached first, so its later data changes no longer restart the loop
        // or touch the indicator.
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter = adapter;
        mInfiniteLoop = isInfiniteLoop;
        if (adapter != null) {
            adapter.setInfiniteLoop(isInfiniteLoop);
            // A listener set before the adapter is handed on here.
            if (mOnBannerListener != null) adapter.setOnBannerListener(mOnBannerListener);
            adapter.registerAdapterDataObserver(mObserver);
        }
        mViewPager2.setAdapter(adapter);
        // Resets to the start page because the new adapter's item count, with or without copies,
        // decides where the first real page is.
        mViewPager2.setCurrentItem(startItem(), false);
        updateIndicator();
        start();
        return this;
    }

    private int startItem() {
        // An explicit start position is used as is, even if it points at an edge copy.
        if (mStartPosition >= 0) return mStartPosition;
        // Example: loop on with 3 items gives pager 1, the first real page after the leading copy;
        // a single item has no copies and starts at 0.
        return mInfiniteLoop && getRealCount() > 1 ? 1 : 0;
    }

    public BA getAdapter() {
        return mAdapter;
    }

    public Banner<T, BA> setDatas(List<T> datas) {
        if (mAdapter != null) {
            mAdapter.setDatas(datas);
            // The adapter's change notice has already fired the observer, restarting paging and
            // the indicator; this then returns to the start page.
            mViewPager2.setCurrentItem(startItem(), false);
        }
        return this;
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public int getCurrentItem() {
        return mViewPager2.getCurrentItem();
    }

    public int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    public Banner<T, BA> setCurrentItem(int position) {
        return setCurrentItem(position, true);
    }

    public Banner<T, BA> setCurrentItem(int position, boolean smoothScroll) {
        mViewPager2.setCurrentItem(position, smoothScroll);
        return this;
    }

    public Banner<T, BA> setCurrentItemPost(int position, boolean smoothScroll) {
        // Posted, so it runs after the current UI work, such as the layout that follows
        // setAdapter.
        post(() -> mViewPager2.setCurrentItem(position, smoothScroll));
        return this;
    }

    public Banner<T, BA> setStartPosition(int startPosition) {
        mStartPosition = startPosition;
        return this;
    }

    public boolean isAutoLoop() {
        return mAutoLoop;
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        mAutoLoop = autoLoop;
        // Turning it back on does not post a task; paging resumes at the next start(), from
        // attach, touch release or a data change.
        if (!autoLoop) stop();
        return this;
    }

    public Banner<T, BA> setLoopTime(long loopTime) {
        mLoopTime = loopTime;
        return this;
    }

    public Banner<T, BA> setIntercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public Banner<T, BA> setTouchSlop(int touchSlop) {
        mTouchSlop = touchSlop;
        return this;
    }

    public Banner<T, BA> setBannerRound(int radius) {
        // The outline clips every child, the indicator included, to the rounded rectangle, and is
        // recomputed from the view's current size.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        // Stored as well, so a later adapter gets it in setAdapter.
        if (mAdapter != null) mAdapter.setOnBannerListener(listener);
        return this;
    }

    public Banner<T, BA> addOnPageChangeListener(OnPageChangeListener listener) {
        // Null is ignored; there is no single-listener removal, only the clear below.
        if (listener != null) mListeners.add(listener);
        return this;
    }

    public void removeOnPageChangeListener() {
        mListeners.clear();
    }

    public Banner<T, BA> setIndicator(CircleIndicator indicator) {
        return setIndicator(indicator, true);
    }

    /** With attachToBanner the indicator is placed over the banner's bottom centre. */
    public Banner<T, BA> setIndicator(CircleIndicator indicator, boolean attachToBanner) {
        // Removes the previous indicator only if this banner was its parent; one placed elsewhere
        // is left where it is.
        if (mIndicator != null && mIndicator.getParent() == this) removeView(mIndicator);
        mIndicator = indicator;
        if (indicator == null) return this;
        // Without attaching, the caller places the indicator, yet it still receives count,
        // position and colours from this banner.
        if (attachToBanner) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // 10 dp above the bottom edge; at density 3 this is 30 px.
            lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            addView(indicator, lp);
        }
        applyIndicatorColors();
        updateIndicator();
        return this;
    }

    public Banner<T, BA> setIndicatorNormalColor(int color) {
        mNormalColor = color;
        applyIndicatorColors();
        return this;
    }

    public Banner<T, BA> setIndicatorSelectedColor(int color) {
        mSelectedColor = color;
        applyIndicatorColors();
        return this;
    }

    private void applyIndicatorColors() {
        if (mIndicator == null) return;
        if (mNormalColor != null) mIndicator.getIndicatorConfig().setNormalColor(mNormalColor);
        if (mSelectedColor != null) mIndicator.getIndicatorConfig().setSelectedColor(mSelectedColor);
    }

    private void updateIndicator() {
        if (mIndicator == null) return;
        // Counts real items, so the edge copies never get dots of their own.
        mIndicator.setCount(getRealCount());
        mIndicator.setCurrent(realPosition(mViewPager2.getCurrentItem()));
    }

    /** Side pages peek in by itemWidth, pages are pageMargin apart and side pages shrink to scale. */
    public Banner<T, BA> setBannerGalleryEffect(int itemWidth, int pageMargin, float scale) {
        // ViewPager2's first child is expected to be its RecyclerView; otherwise only the
        // transformers below apply.
        View child = mViewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) child;
            // Padding on both ends along the paging axis leaves room for the neighbour pages;
            // without clipToPadding off they would be cut at the padding.
            int padding = itemWidth + pageMargin;
            if (mViewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                rv.setPadding(padding, rv.getPaddingTop(), padding, rv.getPaddingBottom());
            } else {
                rv.setPadding(rv.getPaddingLeft(), padding, rv.getPaddingRight(), padding);
            }
            rv.setClipToPadding(false);
        }
        // Keeps one page laid out on each side so the neighbours exist to be shown in the padding.
        mViewPager2.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        transformer.addTransformer((page, position) -> {
            // Full size at position 0, the given scale from one page away. Example with scale 0.8:
            // position 0.5 gives 0.8 + 0.2 * 0.5 = 0.9. Only the height shrinks.
            float s = scale + (1 - scale) * (1 - Math.min(1f, Math.abs(position)));
            page.setScaleY(s);
        });
        mViewPager2.setPageTransformer(transformer);
        return this;
    }

    public void start() {
        // Cancels any pending run first, so repeated calls never leave two tasks queued.
        stop();
        // Counts pager items, so with the loop on a single real item already gives no paging.
        if (mAutoLoop && getItemCount() > 1) postDelayed(mLoopTask, mLoopTime);
    }

    public void stop() {
        removeCallbacks(mLoopTask);
    }

    public void destroy() {
        // After this the adapter stays set, but its changes no longer reach the banner, and page
        // listeners are gone.
        stop();
        mListeners.clear();
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the superclass call so no task remains queued on a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Runs before any child sees the event, so a touch anywhere on the banner, indicator
        // included, pauses paging until release.
        if (action == MotionEvent.ACTION_DOWN) stop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) start();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // With swiping disabled or no parent, the parent is left to handle the gesture by itself.
        if (!mViewPager2.isUserInputEnabled() || parent == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // With interception on, the parent is kept out from the first contact until the
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(mIntercept);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
                boolean horizontal = mViewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
                float along = horizontal ? dx : dy, across = horizontal ? dy : dx;
                // Example, horizontal pager with slop 8: dx 12, dy 3 keeps the parent out; dx 2,
                // dy 10 hands the gesture back so a vertical parent can scroll.
                if (along > mTouchSlop || across > mTouchSlop) {
                    parent.requestDisallowInterceptTouchEvent(mIntercept && along > across);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Each new gesture starts with the parent free to intercept again.
                parent.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The result is always the superclass's; this method only steers the parent.
        return super.onInterceptTouchEvent(ev);
    }
}
