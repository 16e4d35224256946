/*
 * Pairs a post type string with a post id.
 */
package com.aldafen.ssm.module.home.net.bean

data class PostTypeResponse(
    val postType: String,
    val postId: Int
)
