/*
 * Runs the pager's touch interception and handling inside catches, so an IllegalArgumentException
 * from either becomes a plain false instead of a crash.
 */
package com.aldafen.ssm.base.utils.media.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that swallows the "pointerIndex out of range" errors that multi-touch zooming in a page can raise.
 */
public class NoTouchExceptionViewPager extends ViewPager {

    public NoTouchExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false here means the pager does not intercept, so the child keeps the gesture; in
            // onTouchEvent it marks the event as not consumed.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
