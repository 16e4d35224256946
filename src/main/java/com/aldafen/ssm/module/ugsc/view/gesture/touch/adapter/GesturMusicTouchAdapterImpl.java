/*
 * Wraps one ImageView for image gestures, always reporting playing and full screen, and
 * remembering its last non-MATRIX scale type; getScaleType returns FIT_CENTER until getImageView
 * has recorded one.
 */
package com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter;

import android.widget.ImageView;

public class GesturMusicTouchAdapterImpl implements IImageTouchAdapter {
    ImageView mImageView;
    ImageView.ScaleType mScaleType;

    public GesturMusicTouchAdapterImpl( ImageView imageView) {
        mImageView = imageView;

    }

    @Override
    public boolean isPlaying() {

        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ImageView getImageView() {
        if (mImageView != null) {
            // A MATRIX type is never stored, so the saved value keeps the last other type seen.
            if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX)
                mScaleType = mImageView.getScaleType();
            return mImageView;
        } else {
            return null;
        }

    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return mScaleType == null ? ImageView.ScaleType.FIT_CENTER : mScaleType;
    }
}
