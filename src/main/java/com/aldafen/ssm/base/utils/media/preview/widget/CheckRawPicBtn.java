/*
 * A compound control that switches between a "check raw picture" button and a loading state made
 * of a percent label, a progress background and a cancel icon. The child views are looked up once
 * in the constructor. setPercent drives both the progress background and the label, and
 * setmClickListener wires the two clickable children to one callback interface.
 */
package com.aldafen.ssm.base.utils.media.preview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.aldafen.ssm.base.R;

public class CheckRawPicBtn extends FrameLayout {

    private BgProgressRect mBgProgress;
    private TextView mTvPercent;
    private TextView mTvCheckRawBtn;
    private ImageView mIvCancel;
    private View mRootView;
    private IOnBtnClick mClickListener;

    public CheckRawPicBtn(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this view as root but not attached, so the inflated root gets FrameLayout
        // layout params before it is added.
        mRootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_check_raw_pic_btn, this, false);
        addView(mRootView);
        mTvCheckRawBtn = mRootView.findViewById(R.id.tv_check_raw_btn);
        mBgProgress = mRootView.findViewById(R.id.view_bg_progress);
        mTvPercent = mRootView.findViewById(R.id.tv_percent);
        mIvCancel = mRootView.findViewById(R.id.iv_cancel);
    }

    public void setPercent(int percent){
        mBgProgress.setPercent(percent);
        // Formats e.g. 40 as "40%"; the doubled percent sign produces a literal one.
        mTvPercent.setText(String.format("%d%%", percent));
    }

    /**
     * True shows only the button; false shows the label, progress and cancel icon together.
     */
    public void showCheckRawBtnOrPercent(boolean isCheckRawBtn){
        if(isCheckRawBtn){
            mTvCheckRawBtn.setVisibility(VISIBLE);
            mTvPercent.setVisibility(GONE);
            mBgProgress.setVisibility(GONE);
            mIvCancel.setVisibility(GONE);
        } else {
            mTvCheckRawBtn.setVisibility(GONE);
            mTvPercent.setVisibility(VISIBLE);
            mBgProgress.setVisibility(VISIBLE);
            mIvCancel.setVisibility(VISIBLE);
        }
    }

    public void setmClickListener(IOnBtnClick mClickListener) {
        this.mClickListener = mClickListener;
        // Each click calls the listener first and then reports the click to the analytics helper;
        // the listener is read from the field at click time.
        mTvCheckRawBtn.setOnClickListener(view -> {
            this.mClickListener.onCheckRawBtnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mIvCancel.setOnClickListener(view -> {
            this.mClickListener.onCancelLoadBtnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public interface IOnBtnClick{
        void onCheckRawBtnClick();
        void onCancelLoadBtnClick();
    }
}
