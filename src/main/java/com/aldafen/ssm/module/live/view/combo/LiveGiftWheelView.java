/*
 * Shows one digit of a gift count as a vertical column of ten digit images, 0 to 9, clipped by
 * this scroll view to the height of one image. setItems fills the column; the first image measured
 * fixes the item height and shrinks both the column and this view to it. setSeletion then slides
 * the column with a translationY animation so the chosen digit sits in the window, posting to the
 * UI thread and remembering the digit it left showing. A single-thread pool runs one snap check at
 * construction, and onDestory releases the children, animator and pool.
 */
package com.aldafen.ssm.module.live.view.combo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.aldafen.ssm.module.live.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 礼物数字滚轮，纵向排列 0-9 的数字图标
 */
public class LiveGiftWheelView extends NestedScrollView {

    private Context context;
    private LinearLayout views;
    private int initialY;
    /**
     * Pixel height of one digit image; stays 0 until createView measures the first image, and the
     * snap check and slide offsets scale by it.
     */
    private int itemHeight = 0;
    /**
     * Index equals digit: items[d] is the image for digit d, so a position passed to setSeletion
     * maps straight to a row.
     */
    private int[] items = {
            R.mipmap.zgiftcount0,
            R.mipmap.zgiftcount1,
            R.mipmap.zgiftcount2,
            R.mipmap.zgiftcount3,
            R.mipmap.zgiftcount4,
            R.mipmap.zgiftcount5,
            R.mipmap.zgiftcount6,
            R.mipmap.zgiftcount7,
            R.mipmap.zgiftcount8,
            R.mipmap.zgiftcount9};
    /**
     * Digit currently shown; read and written only inside runnables posted to the UI thread.
     */
    private int lastPostion = 0;
    private ExecutorService pool = Executors.newSingleThreadExecutor();
    private ObjectAnimator animatorPlus;

    public LiveGiftWheelView(Context context) {
        super(context);
        init(context);
    }

    public LiveGiftWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveGiftWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Needs this view's layout params already set as LinearLayout.LayoutParams, because createView
     * casts them when sizing the window.
     */
    public void setItems() {
        initData();
    }

    private void initData() {
        for (int id : items) {
            views.addView(createView(id));
        }
    }

    private ImageView createView(int id) {
        LinearLayout.LayoutParams layoutParams;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(id);
        imageView.setPadding(0, 0, 0, 0);
        // Only the first image is measured, on the assumption that all ten digit images share one
        // height.
        if (itemHeight == 0) {
            itemHeight = getViewMeasuredHeight(imageView);
            views.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight));
            layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            // Width is kept and height set to one item, so only one digit shows at a time.
            this.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, itemHeight));
        }


        return imageView;
    }

    private void init(Context context) {
        this.context = context;
        this.setVerticalScrollBarEnabled(false);

        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        this.addView(views);

        // Snaps to the nearest item when not aligned: with itemHeight 40 and initialY 130, alpha
        // is 10, not above 20, so it scrolls back to 120; with initialY 150, alpha is 30, so it
        // scrolls on to 150 - 30 + 40 = 160.
        pool.submit(new Runnable() {

            @Override
            public void run() {
                int alpha = 0;
                int top = getScrollY();
                int deltaY = initialY - top;
                if (deltaY == 0 && itemHeight != 0) {// stopped
                    // if not aligned to an item, snap to the nearest one
                    alpha = initialY % itemHeight;
                    if (alpha != 0) {
                        if (alpha > itemHeight / 2) {
                            final int finalAlpha = alpha;
                            // smoothScrollTo touches the view, so it is posted from the pool
                            // thread to the UI thread.
                            post(new Runnable() {
                                public void run() {
                                    smoothScrollTo(0, initialY - finalAlpha
                                            + itemHeight);
                                }
                            });
                        } else {
                            final int finalAlpha1 = alpha;
                            post(new Runnable() {
                                public void run() {
                                    smoothScrollTo(0, initialY - finalAlpha1);
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    public synchronized void setSeletion(final int position, final int multiple) {
        Log.e("tag", "138   position:" + position + "     " + multiple);
        post(new Runnable() {
            @Override
            public void run() {
                // Wrapping from another digit back to 0 drops the column one item from below in 20
                // ms instead of rolling back up through every digit.
                if (lastPostion != 0 && position == 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(views, "translationY", itemHeight, 0);
                    animator.setDuration(20);
                    animator.start();
                } else {
                    // Row n sits at offset -(n * itemHeight): with itemHeight 40, going from 3 to
                    // 5 animates translationY from -120 to -200 over multiple milliseconds.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(views, "translationY", -(lastPostion * itemHeight), -(position * itemHeight));
                    animator.setDuration(multiple);
                    animator.start();
                }
                lastPostion = position;

            }
        });
    }

    @Override
    public void fling(int velocityY) {
        // Cuts every fling to a third of its velocity, so a swipe travels fewer digits.
        super.fling(velocityY / 3);
    }

    private int getViewMeasuredHeight(View view) {
        int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Integer.MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec, giving the image an
        // effectively unbounded AT_MOST height so it reports its natural height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
        return view.getMeasuredHeight();
    }

    /**
     * Call once, when the view is finished: afterwards views and items are null, so setItems would
     * fail.
     */
    public void onDestory() {
        if (views != null) {
            views.removeAllViews();
            views = null;
        }
        if (context != null) {
            context = null;
        }
        if (animatorPlus != null) {
            animatorPlus.cancel();
            animatorPlus.removeAllUpdateListeners();
            animatorPlus = null;
        }
        if (pool != null) {
            pool.shutdown();
            pool = null;
        }
        if (items != null) {
            items = null;
        }

    }

}
