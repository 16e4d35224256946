package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveRoomEffectInfo;

/**
 * Contract for a room effect animation that starts from a LiveRoomEffectInfo, reports whether it
 * is running, accepts a LiveGiftActionListener, and is released through LiveRelease.
 */
public interface LiveSpecialEffectListener extends LiveRelease {
    /**
     * 开启动画
     * @param giftResponse
     */
    void startAnim(LiveRoomEffectInfo giftResponse);

    /**
     * 动画是否运行
     * @return
     */
    boolean isRunning();


    /**
     * 设置动作监听
     * @param mLiveGiftActionListener
     */
    void setLiveEffectListener(LiveGiftActionListener mLiveGiftActionListener);

}
