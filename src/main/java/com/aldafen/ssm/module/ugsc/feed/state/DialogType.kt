package com.aldafen.ssm.module.ugsc.feed.state

/**
 * Enumerates the dialogs the video feed can surface.
 */
enum class DialogType {
    /**
     * Only one dialog is held at a time; showing another replaces it.
     */
    Comment, Question, Share, FunctionMenu, Buy, Delete,
    DanmuInput, DanmuSetting, DislikeSuccess, DislikeReason, RealNameAuth,
}
