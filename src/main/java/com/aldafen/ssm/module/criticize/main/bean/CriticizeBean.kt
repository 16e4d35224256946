/*
 * Holds one entry of a criticism list, covering server fields and list-only display state such as
 * expand blocks, paging counters and like flags, and exposes it to a multi-type list adapter
 * through MultiItemEntity.
 */
package com.aldafen.ssm.module.criticize.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Replies reuse this same type through subComments, so a root entry and its nested replies share
 * one shape.
 */
data class CriticizeBean(
    val content: String?,
    val counter: CriticizeCounter?,
    val createTime: Long?,
    var creator: CriticizeCreator?,
    val criticismId: Int?,
    val evaluate: Int?,
    var images: MutableList<CriticizeImage>?,
    var likeIf: Boolean = false,
    val location: CriticizeLocation?,
    val subComments: List<CriticizeBean>?,
    val type: Int?,
    val video: CriticizeVideo?,
    var timeStr: String?,
    var viewType: Int,
    val anonymityIf: Boolean?,
    val auditReason: String?,

    var showExpandOnly: Boolean = false,// 展开块，仅 "展开全部xx条回复"内容
    var excludeCommentIdStr: String = "",// 格式多个评论id用","隔开，如：23,65,78。
    var rootCommentId: Int = 0,// 主评论id,点击"展开全部xx条回复"时填入此id
    var replies: Int = 1,// 查询评论列表时回复的数量

    var showExpandMoreOnly: Boolean = false,// 展开“更多”按钮栏
    var isHotCommentForTag: Boolean = false,// 是否热门评论
    var authorLikeIf: Boolean = false,// 作者是否点赞

    var expandPageIndex: Int = 1,// 点击"展开全部xx条回复"时的页码，需要手动累加
    var expandPageSize: Int = 5,// 点击"展开全部xx条回复"时的每页数量
    val city: String?,
    val comment: String?,
    val friends: List<CriticizeFriend>?,
    val fromUser: CriticizeFromUser?,
    val id: Int,
    val image: CriticizeImage?,
    var likes: Int = 0,
    val ssmCoin: Int? = 0,
) : MultiItemEntity {
    /**
     * Read on every access rather than stored, so reassigning viewType changes which layout the
     * adapter picks.
     */
    override val itemType: Int
        get() = viewType
}
