/*
 * Contract for the single chest-gift animation: the manager calls startAnim when it is idle and
 * addTimes while isRunning is true.
 */
package com.aldafen.ssm.module.live.view.combo;

import com.aldafen.ssm.module.live.bean.LiveChestInfo;

public interface LiveChestGiftAnimListener extends LiveRelease {
    void setLiveGiftActionListener(LiveGiftActionListener suc);
    boolean isRunning();
    void startAnim(LiveChestInfo liveChestInfo);
    void addTimes(LiveChestInfo liveChestInfo);
    String getAnimate();
}
