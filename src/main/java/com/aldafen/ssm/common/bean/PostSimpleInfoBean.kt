/*
 * Minimal post info where image and likes may be null and only postId is required.
 */
package com.aldafen.ssm.common.bean

data class PostSimpleInfoBean(
    val postId: Int,
    val image: ImageX?,
    val likes: Int?
)
