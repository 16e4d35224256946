/*
 * Holds one history entry for a multi-item list adapter: likeCount and likeIf can change, and
 * every other field is fixed.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HistoryContent(
    val id: Int,
    var likeCount: Int,
    var likeIf: Boolean,
    val serenetoneIf: Boolean,
    val title: String,
    val content: String,
    val imageUrl: String?,
    val viewNum: String,
    val avatar: String,
    val nickname: String,
    val timestamp: String,
    val year: String,
    val monthDay: String
): MultiItemEntity {
    /**
     * The type is 0 when imageUrl is null and 1 otherwise, even when the string is empty.
     */
    override val itemType: Int
        get() = if (imageUrl == null) 0 else 1
}
