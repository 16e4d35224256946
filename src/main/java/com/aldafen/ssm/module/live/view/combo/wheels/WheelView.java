/*
 * Rebuilds its children from the adapter on every change: rebuild drops all views and adds one per
 * slot, plus extra slots toward a scroll target, and placeChildren stacks them by translationY. An
 * animated move runs a ValueAnimator from 0 to the step count, shifting every child each frame.
 * currentItem becomes the target only when that animation ends without being cancelled.
 */
package com.aldafen.ssm.module.live.view.combo.wheels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A vertical wheel showing visibleItems items of its adapter around the current one. setCurrentItem
 * with animation scrolls there (the short way round when cyclic); isScrolling is true meanwhile.
 */
public class WheelView extends FrameLayout {
    /**
     * Set true when an animated scroll starts and false in onAnimationEnd, which also runs after a
     * cancel.
     */
    public boolean isScrolling;
    private CalendarTextAdapter adapter;
    private int currentItem;
    private int visibleItems = 1;
    private boolean cyclic;
    private Interpolator interpolator;
    private ValueAnimator scroller;
    /**
     * Scroll progress in items, from 0 to delta; every rebuild resets it to 0.
     */
    private float offset;
    /**
     * Unwrapped position of the first child, written by rebuild and read by placeChildren.
     */
    private int first;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewAdapter(CalendarTextAdapter adapter) {
        this.adapter = adapter;
        rebuild(0, 0);
    }

    public void setVisibleItems(int count) {
        // At least one slot, so the row height in placeChildren never divides by zero.
        visibleItems = Math.max(1, count);
        rebuild(0, 0);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild(0, 0);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps into range: index -1 with 10 items becomes 9, and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (scroller != null) {
            // A cancelled scroll leaves currentItem at its old value, so delta below is measured
            // from there.
            scroller.cancel();
        }
        int delta = index - currentItem;
        // Takes the shorter way round: from 1 to 9 of 10 items, delta 8 becomes -2.
        if (cyclic && Math.abs(delta) > count / 2) {
            delta += delta > 0 ? -count : count;
        }
        if (!animated || delta == 0) {
            currentItem = index;
            rebuild(0, 0);
            return;
        }
        final int target = index;
        // Adds delta extra slots on the side being scrolled toward, so the target views exist
        // during the animation.
        rebuild(Math.min(0, delta), Math.max(0, delta));
        isScrolling = true;
        scroller = ValueAnimator.ofFloat(0f, delta);
        // 200 ms per item, capped at five items (1000 ms).
        scroller.setDuration(200L * Math.min(Math.abs(delta), 5));
        if (interpolator != null) {
            scroller.setInterpolator(interpolator);
        }
        scroller.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            placeChildren();
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            // Marks a cancelled scroll so the end callback, which still runs, does not jump to the
            // abandoned target.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScrolling = false;
                if (!cancelled) {
                    currentItem = target;
                    rebuild(0, 0);
                }
            }
        });
        scroller.start();
    }

    /** Adds the item views from currentItem + extraBefore to currentItem + visibleItems - 1 + extraAfter. */
    private void rebuild(int extraBefore, int extraAfter) {
        removeAllViews();
        offset = 0;
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        // Slots above the current item: with 5 visible it is 2, so the current item takes the
        // third slot; an even count puts the spare slot below.
        int half = (visibleItems - 1) / 2;
        first = currentItem - half + extraBefore;
        for (int i = first; i < currentItem - half + visibleItems + extraAfter; i++) {
            int index = i;
            if (index < 0 || index >= count) {
                // Blank placeholders fill the non-cyclic ends so every slot keeps its position.
                if (!cyclic || count == 0) {
                    addView(new View(getContext()));
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            addView(adapter.getItem(index, this));
        }
        placeChildren();
    }

    private void placeChildren() {
        // Integer division: a 300 px wheel with 5 items gives 60 px rows; before layout the height
        // is 0 and all children sit at 0.
        int itemHeight = getHeight() / visibleItems;
        int half = (visibleItems - 1) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            // Slot relative to the top visible one; as offset reaches delta, every child moves up
            // delta rows and brings the target into the current slot.
            int position = first + i - (currentItem - half);
            getChildAt(i).setTranslationY((position - offset) * itemHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Otherwise FrameLayout's measured height (its tallest child) is multiplied, e.g. a 40 px
        // row with 5 items gives 200 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() * visibleItems);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Row height comes from the view height, so children are placed again after each layout.
        placeChildren();
    }
}
