package com.aldafen.ssm.module.ugsc.view.gesture.touch.adapter;

import android.view.TextureView;

/**
 * 类描述：video 手势 适配器
 */
public interface IVideoTouchAdapter {
    //是否播放中
    boolean isPlaying();

    //是否全屏
    boolean isFullScreen();

    //获取目标播放的容器
    TextureView getTextureView();
}
