/*
 * One comment row for a multi-item list: its author, text, counters, reply target and parent/root
 * ids, with subComments holding nested replies.
 */
package com.aldafen.ssm.common.ui.comment

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentItemBean(
    val fromUser: FromUser,
    /**
     * 评论id
     */
    val commentId: Int,

    /**
     * 点赞 默认false
     */
    var likeIf: Boolean=false,

    /**
     * 收藏 默认true
     */
    var favoriteIf: Boolean=true,

    /**
     * 评论内容
     */
    val comment: String,

    /**
     * 评论类型
     */
    val commentType: String,

    /**
     *  评论属地
     */
    val city: String,

    /**
     * 发布时间
     */
    val createTime: Long,

    /**
     * 发布时间
     */
    val publishTime: String,

    /**
     * 点赞数
     */
    var likes: Int,

    /**
     * 收藏数
     */
    var favorites: Int,

    /**
     * 评论数
     */
    val comments: Int,

    /**
     * 子级评论
     */
    var replies: Int,
    var godQuestion: Boolean=false,
    var subComments: ArrayList<FirstContent>,
    /**
     * 展示的点赞数
     */
    val likesShow: Int,
    /**
     * 当前评论，回复给谁
     */
    val toUser: ToUser?,
    val parentCommentId: Int,
    val rootCommentId: Int

): MultiItemEntity {
    /**
     * Defaults to 0 and is a var, so a view type can be assigned after construction. The
     * like/collect flags and their counts are also vars and can change in place.
     */
    override var itemType: Int=0

}
