package com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter;

import android.widget.ImageView;

/**
 * 类描述：image 手势 适配器
 */
public interface IImageTouchAdapter {
    //是否播放中
    boolean isPlaying();

    //是否全屏
    boolean isFullScreen();

    //获取目标图片
    ImageView getImageView();

    //获取缩放类型
    ImageView.ScaleType getScaleType();
}
