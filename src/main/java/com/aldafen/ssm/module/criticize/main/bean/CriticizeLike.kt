package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize Like.
 */
data class CriticizeLike(
    val criticismId: Int,   // 评论ID
    val likeIf: Int         // 1，显式赞了，0，其它操作
)
