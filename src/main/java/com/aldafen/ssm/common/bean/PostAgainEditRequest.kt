/*
 * Carries the integer post id as the request body for editing a post again.
 */
package com.aldafen.ssm.common.bean

data class PostAgainEditRequest(
    val postId: Int
)
