/*
 * Contract for a coin-rain animation that can be started, extended and asked whether it is
 * running.
 */
package com.aldafen.ssm.module.live.view.combo;

public interface LiveCoinRainAnimListener extends LiveRelease {
    boolean isRunning();
    void startAnim();
    void addTimes();
}
