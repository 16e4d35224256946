/*
 * Wraps any content with an itemType, so a multi-type BaseRecyclerViewAdapterHelper list can pick
 * the layout for each row.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendListItemViewBean(override val itemType: Int, var content: Any) : MultiItemEntity {
    /**
     * The four row kinds to pass as itemType.
     */
    companion object {
        const val TYPE_ITEM_MERCHANT = 0
        const val TYPE_ITEM_GOODS_WITHOUT_ACTIVITY = 1
        const val TYPE_ITEM_GOODS_WITH_ACTIVITY = 2
        const val TYPE_ITEM_BOTTOM = 3
    }
}
