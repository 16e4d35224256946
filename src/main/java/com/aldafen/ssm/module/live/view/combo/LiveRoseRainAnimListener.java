package com.aldafen.ssm.module.live.view.combo;

/**
 * Contract for an animation that starts with no data, accepts added times, and reports whether it
 * is running.
 */
public interface LiveRoseRainAnimListener extends LiveRelease {
    /**
     * 开启动画
     *
     */
    void startAnim();

    /**
     * 增加次数
     */
    void addTimes();

    /**
     * 动画是否运行
     * @return
     */
    boolean isRunning();
}
