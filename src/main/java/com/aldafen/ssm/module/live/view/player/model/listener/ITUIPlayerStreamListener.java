/*
 * Callbacks for play status changes of a TUIPlayerView and for a successful stream push.
 */
package com.aldafen.ssm.module.live.view.player.model.listener;

import com.aldafen.ssm.module.live.view.player.view.TUIPlayerView;

public interface ITUIPlayerStreamListener {
    void onNotifyPlayStatus(TUIPlayerView.PlayStatus playStatus);

    void onPushSuccess();
}
