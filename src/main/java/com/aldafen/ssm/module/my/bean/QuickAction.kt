/*
 * Describes one row of the quick-action editing list, where a single class carries content
 * entries, section titles and split lines, told apart by type. Code is the entry's string key, and
 * selected and mustSelect are mutable flags on the row.
 */
package com.aldafen.ssm.module.my.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 快捷入口实体类
 *
 * 使用multi-type设计，支持多种类型的条目（内容、标题、分割线）
 */
data class QuickAction(
    var code: String,
    var name: String,
    var selected: Boolean = false,
    var mustSelect: Boolean = false,
    var type: Int = TYPE_CONTENT
) : MultiItemEntity {

    /**
     * Returns the mutable type field, so reassigning type changes which layout the multi-type
     * adapter uses for this row.
     */
    override val itemType: Int
        get() = type

    /**
     * True only for TYPE_CONTENT; title and split rows give false.
     */
    val isContent: Boolean
        get() = type == TYPE_CONTENT

    companion object {
        // 已选快捷入口上限数量
        const val MAX_SELECTED_COUNT = 4
        // 已选标题的TYPE
        const val TYPE_TITLE_SELECTED = 0
        // 内容的TYPE
        const val TYPE_CONTENT = 1
        // 分割线的TYPE
        const val TYPE_SPLIT = 2
        // 未选标题的TYPE
        const val TYPE_TITLE_UNSELECTED = 3

        /**
         * Fixed code strings that an entry's code can be compared against.
         */
        const val CODE_ORDER = "orders"

        const val CODE_WALLET = "wallet"

        const val CODE_MESSAGE = "message"

        const val CODE_LIVE = "live"

        const val CODE_ACTIVITIES = "activities"

        const val CODE_MERCHANTS_ENTER = "merchants_enter"

        const val CODE_INTERACTION = "interaction"

        const val CODE_INVITE = "invite"

        const val CODE_WORKBENCHES = "workbenches"

        const val CODE_BROWSING_HISTORY = "browsing_history"

        const val CODE_ALL = "all_features"

        const val CODE_AUCTION = "auction"

        const val CODE_REVERSE_AUCTION = "reverse_auction"
    }
}
