package com.aldafen.ssm.module.live.view.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a room's player renders into. */
public class TUIPlayerView extends FrameLayout {

    /** States reported to ITUIPlayerStreamListener.onNotifyPlayStatus. */
    public enum PlayStatus {
        LOADING,
        PLAYING,
        STOPPED
    }

    public TUIPlayerView(Context context) {
        super(context);
    }

    public TUIPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
