package com.aldafen.ssm.common.ui.comment

import com.chad.library.adapter.base.entity.node.BaseNode
import com.aldafen.ssm.common.bean.ImageX

/** A second-level comment (a reply) in a comment tree; it has no children. */
data class SecondNode(
    val fromUser: FromUser,
    val toUser: ToUser?,
    val commentId: Int,
    val comment: String,
    val createTime: Long,
    val publishTime: String,
    var likes: Int,
    var likeIf: Boolean = false,
    val parentCommentId: Int?,
    val rootCommentId: Int?,
    var image: ImageX?
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
