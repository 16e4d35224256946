package com.aldafen.ssm.module.live.view.player.model.bean.im;

/** The answer to a link-mic invitation, passed to ITUIPlayerSignallingListener.onResponseJoinAnchor. */
public class InvitationResBean {
}
