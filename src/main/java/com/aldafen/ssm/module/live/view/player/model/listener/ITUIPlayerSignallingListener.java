/*
 * Callbacks for linking with an anchor: the reply with its accept, reject, cancel or timeout
 * state, the link stopping, and a generic code-and-message result.
 */
package com.aldafen.ssm.module.live.view.player.model.listener;

import com.aldafen.ssm.module.live.view.player.model.bean.im.InvitationResBean;

public interface ITUIPlayerSignallingListener {
    void onResponseJoinAnchor(InvitationResBean invitationResBean, LinkResponseState linkState);

    void onStopJoinAnchor();

    void onCommonResult(final int code, final String errorMsg);

    enum LinkResponseState {
        ACCEPT,
        REJECT,
        CANCEL,
        TIMEOUT
    }
}
