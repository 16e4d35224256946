/*
 * Holds one comment to post. Only businessType and posterUserId can change after construction, and
 * both start as null.
 */
package com.aldafen.ssm.common.bean

data class PostUserComment(
    val comment: String?,
    val friends: List<Friend>?,
    val image: ImageX?,
    val location: Location,
    val parentCommentId: Int?,
    val postId: Int,
    val commentType: String,
    var businessType: Int? = null,
    var posterUserId: Int? = null
)
