package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize Comment Like.
 *   赞了评论
 */
data class CriticizeCommentLike(
    val commentId: Int, // 评论ID
    val likeIf: Int // 1，显式赞了，0，其它操作
)
