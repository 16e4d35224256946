/*
 * Forward request: postId is a string, and the receiver list and platform default to null.
 */
package com.aldafen.ssm.common.bean

data class PostForwardRequestBody(
    val postId: String,
    val receiverUserIdList: List<Int>? = null,
    val repostPlatform: String? = null,
)
