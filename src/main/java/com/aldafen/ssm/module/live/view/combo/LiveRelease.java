package com.aldafen.ssm.module.live.view.combo;

/**
 * Common release hook that the animation listener interfaces here extend, for freeing their
 * resources.
 */
public interface LiveRelease {
    void release();
}
