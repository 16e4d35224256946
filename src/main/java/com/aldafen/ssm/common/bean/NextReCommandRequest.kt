/*
 * Bundles view type, user id, current post id and excluded post ids.
 */
package com.aldafen.ssm.common.bean

data class NextReCommandRequest(
    val viewType: Int,
    var userId: Int,
    var postId: String,
    var excludePostIds: String
)
