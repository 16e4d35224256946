/*
 * Wraps a tab tag string; the companion lists four tag constants callers can pass in.
 */
package com.aldafen.ssm.base.event

data class HomeTabEvent(val tabTag: String) {

    /**
     * Data-class equality on tabTag compares strings exactly, so tags must match these constants
     * character for character.
     */
    companion object {
        // 首页
        const val TAG_FRAGMENT_HOME = "home"

        // 一起
        const val TAG_FRAGMENT_FRIEND = "friend"

        // 圈子
        const val TAG_FRAGMENT_CRITICIZE = "criticize"

        // 我的
        const val TAG_FRAGMENT_MY = "my"
    }
}
