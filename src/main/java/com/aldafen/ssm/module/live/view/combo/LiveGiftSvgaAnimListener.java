package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveGiftResponse;

/**
 * Contract for a gift animation player that starts from a LiveGiftResponse, takes further
 * additions through addTimes, reports whether it is running, and is released through LiveRelease.
 */
public interface LiveGiftSvgaAnimListener extends LiveRelease {
    /**
     * 开启动画
     *
     * @param giftResponse
     */
    void startAnim(LiveGiftResponse giftResponse);

    /**
     * 增加次数
     * @param giftResponse
     */
    void addTimes(LiveGiftResponse giftResponse);

    /**
     * 动画是否运行
     *
     * @return
     */
    boolean isRunning();
}
