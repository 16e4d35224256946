/*
 * A NestedScrollView that, on every touch event it dispatches, asks its nearest ConstraintLayout
 * ancestor not to intercept. Because a ViewGroup passes that request on to its own parent, the
 * ancestors above it stop intercepting too, and the scroll view keeps the gesture. The intercept
 * and touch overrides only delegate to NestedScrollView.
 */
package com.aldafen.ssm.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public class OnScrollNestedScrollView extends NestedScrollView {
    public OnScrollNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public OnScrollNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keep the nearest ConstraintLayout ancestor from intercepting the touch
        ViewParent parent = this;
        // Walks up the parent chain and stops at the first ConstraintLayout, or at null when there
        // is none.
        while (true){
            parent = parent.getParent();
            if (parent == null || parent instanceof ConstraintLayout){
                break;
            }
        }
        if (parent != null) {
            // Set again on each event because a ViewGroup clears this flag when a new gesture
            // starts; without a ConstraintLayout ancestor nothing is requested.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
