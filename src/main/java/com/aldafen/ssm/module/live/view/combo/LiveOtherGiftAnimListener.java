package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveGiftResponse;

/**
 * Contract for a gift animation that starts from a LiveGiftResponse, reports whether it is
 * running, returns its animation as a String, accepts a LiveGiftActionListener, and is released
 * through LiveRelease.
 */
public interface LiveOtherGiftAnimListener extends LiveRelease {
    /**
     * 开启动画
     * @param giftResponse
     */
    void startAnim(LiveGiftResponse giftResponse);

    /**
     * 动画是否运行
     * @return
     */
    boolean isRunning();

    /**
     * 获取动画
     * @return
     */
    String getAnimate();

    /**
     * 设置动作监听
     * @param mLiveGiftActionListener
     */
    void setLiveGiftActionListener(LiveGiftActionListener mLiveGiftActionListener);
}
