/*
 * Holds an action code, a type code and an optional mutable key, with the companion supplying the
 * named codes for both.
 */
package com.aldafen.ssm.base.event

/** 搜索保存历史的操作事件
 */
data class HistorySearchActionEvent(val action: Int, val type: Int, var key: String? = null) {

    /**
     * Action codes run 0 to 5 and type codes are 10 and 11, so the two sets never overlap; the
     * constructor accepts any Int for either.
     */
    companion object {
        // 视频
        const val ACTION_HISTORY_VIDEO = 0

        // 图片
        const val ACTION_HISTORY_IMAGE = 1

        // 一起
        const val ACTION_HISTORY_TOGETHER = 2

        // 需求
        const val ACTION_HISTORY_DEMAND = 3

        // 项目
        const val ACTION_HISTORY_PROJECT = 4

        // 文化园
        const val ACTION_HISTORY_CULTURAL = 5

        // 搜索
        const val TYPE_SEARCH = 10

        // 删除
        const val TYPE_DELETE = 11
    }
}
