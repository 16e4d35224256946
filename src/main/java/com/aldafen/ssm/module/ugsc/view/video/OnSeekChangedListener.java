/*
 * Callback that reports a seek value together with a total.
 */
package com.aldafen.ssm.module.ugsc.view.video;

public interface OnSeekChangedListener {
    void onSeek(int seek, long total);
}
