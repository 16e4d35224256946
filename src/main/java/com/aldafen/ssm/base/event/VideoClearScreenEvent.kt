/*
 * Carries an integer clearFlag, with named values 0 to 5 in the companion, plus a fromType and two
 * flags defaulting to false.
 */
package com.aldafen.ssm.base.event

data class VideoClearScreenEvent(
    val clearFlag: Int,
    val fromType: Int,
    val isPlaying: Boolean = false,
    val isEditable: Boolean = false,
) {
    companion object {
        // 清屏模式
        const val FLAG_CLEAR = 0

        // 显示模式
        const val FLAG_SHOW = 1

        const val FLAG_EDIT = 2
        const val FLAG_QUESTION = 3

        /**
         * Two separate play-pause flags, numbered after question (3).
         */
        const val FLAG_PLAY_PAUSE = 4
        const val FLAG_HOME_PLAY_PAUSE = 5
    }
}
