package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveRoomSecretaryInfo;

/**
 * Contract for an animation that starts from a LiveRoomSecretaryInfo, reports whether it is
 * running, accepts a LiveGiftActionListener as its action listener, and is released through
 * LiveRelease.
 */
public interface LiveSpecialSecretaryListener extends LiveRelease {
    /**
     * 开启动画
     * @param liveRoomSecretaryInfo
     */
    void startAnim(LiveRoomSecretaryInfo liveRoomSecretaryInfo);

    /**
     * 动画是否运行
     * @return
     */
    boolean isRunning();

    /**
     * 设置动作监听
     * @param mLiveGiftActionListener
     */
    void setLiveSecretaryListener(LiveGiftActionListener mLiveGiftActionListener);

}
