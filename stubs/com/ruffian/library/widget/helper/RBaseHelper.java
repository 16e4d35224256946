// Stand-in for RWidgetHelper (com.ruffian.library.widget): draws a view's background, corners and border with a GradientDrawable.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.aldafen.ssm.R;

/**
 * Only one state is kept in this stub, a single background, corner radius and border, while the
 * library's helper also sets looks for pressed, disabled and other states, and gradients.
 */
public class RBaseHelper<T extends View> {
    protected final T mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    private Drawable mBackgroundDrawable;
    private int mBackgroundColor;
    private float mCornerRadius;
    private int mBorderWidth;
    private int mBorderColor;
    private boolean mIsCircle;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        mView = view;
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
        boolean any = a.getIndexCount() > 0;
        TypedValue v = a.peekValue(R.styleable.RBaseView_background_normal);
        if (v != null && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            mBackgroundColor = v.data;
        } else if (v != null) {
            mBackgroundDrawable = a.getDrawable(R.styleable.RBaseView_background_normal);
        }
        mCornerRadius = a.getDimension(R.styleable.RBaseView_corner_radius, 0f);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.RBaseView_border_width_normal, 0);
        mBorderColor = a.getColor(R.styleable.RBaseView_border_color_normal, 0);
        mIsCircle = a.getBoolean(R.styleable.RBaseView_is_circle, false);
        a.recycle();
        if (any) apply();
    }

    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        mBackgroundColor = color;
        mBackgroundDrawable = null;
        apply();
        return this;
    }

    public RBaseHelper<T> setCornerRadius(float radius) {
        mCornerRadius = radius;
        apply();
        return this;
    }

    public RBaseHelper<T> setBorderWidthNormal(int width) {
        mBorderWidth = width;
        apply();
        return this;
    }

    public RBaseHelper<T> setBorderColorNormal(int color) {
        mBorderColor = color;
        apply();
        return this;
    }

    public boolean isCircle() {
        return mIsCircle;
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    private void apply() {
        if (mBackgroundDrawable != null) {
            mView.setBackground(mBackgroundDrawable);
            return;
        }
        mDrawable.setShape(mIsCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        mDrawable.setColor(mBackgroundColor);
        mDrawable.setCornerRadius(mCornerRadius);
        mDrawable.setStroke(mBorderWidth, mBorderColor);
        mView.setBackground(mDrawable);
    }
}
