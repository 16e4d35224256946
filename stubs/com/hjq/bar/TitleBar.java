// Stand-in for TitleBar (com.hjq.bar): a bar with a left, a centred title and a right view, and their click listener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldafen.ssm.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mLeftView = item(context, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        mTitleView = item(context, Gravity.CENTER, pad);
        mRightView = item(context, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mLeftView.setCompoundDrawablePadding(pad / 2);
        mRightView.setCompoundDrawablePadding(pad / 2);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        if (a.hasValue(R.styleable.TitleBar_titleColor)) mTitleView.setTextColor(a.getColor(R.styleable.TitleBar_titleColor, 0));
        mLeftView.setText(a.getText(R.styleable.TitleBar_leftTitle));
        mRightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        if (a.hasValue(R.styleable.TitleBar_rightTitleColor)) mRightView.setTextColor(a.getColor(R.styleable.TitleBar_rightTitleColor, 0));
        Drawable left = a.hasValue(R.styleable.TitleBar_leftIcon) ? a.getDrawable(R.styleable.TitleBar_leftIcon)
                : context.getDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null);
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(a.getDrawable(R.styleable.TitleBar_rightIcon), null, null, null);
        a.recycle();
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        }
    }

    private TextView item(Context context, int gravity, int pad) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setPadding(pad, 0, pad, 0);
        v.setOnClickListener(this);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return v;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) mListener.onLeftClick(this);
        else if (v == mTitleView) mListener.onTitleClick(this);
        else if (v == mRightView) mListener.onRightClick(this);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public void setRightTitleColor(int color) {
        mRightView.setTextColor(color);
    }

    public void setRightTitleSize(int unit, float size) {
        mRightView.setTextSize(unit, size);
    }
}
