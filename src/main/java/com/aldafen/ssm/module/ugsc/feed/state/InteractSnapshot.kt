package com.aldafen.ssm.module.ugsc.feed.state

/**
 * 单条信息流项的互动状态。
 *
 * 唯一键为 postId(Int)。此处只定义数据形状。
 */
data class InteractSnapshot(

    val postId: Int,

    val likeIf: Boolean,

    val favoriteIf: Boolean,

    val likes: Int,

    val favorites: Int,

    val comments: Int,

    val questions: Int,

    val forwards: Long
)
