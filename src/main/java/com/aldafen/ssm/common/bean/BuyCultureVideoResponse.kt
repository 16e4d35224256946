/*
 * Immutable holder of a post id, wallet string, video details and hasNext flag.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class BuyCultureVideoResponse(
    val postId: Int,
    val consumeWallet: String,
    val content: ArrayList<VideoDetailsBean>,
    val hasNext: Boolean,
)
