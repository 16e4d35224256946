// Stand-in for the Aliyun player SDK (com.aliyun.player): per-player settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
    public int mPositionTimerIntervalMs;
    public int mStartBufferLimit;
    public boolean mEnableLocalCache;
    public boolean mDisableVideo;
}
