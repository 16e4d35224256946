package com.aldafen.ssm.module.ugsc.view.gesture.touch;

import android.widget.FrameLayout;

/**
 * 类描述：手势容器处理接口
 */
public interface IGestureLayer {

    //获取目标播放的容器
    FrameLayout getContainer();

    /**
     * description：初始化手势处理
     */
    void initTouchHandler();

    /**
     * description：播放器释放了
     */
    void onLayerRelease();

}
