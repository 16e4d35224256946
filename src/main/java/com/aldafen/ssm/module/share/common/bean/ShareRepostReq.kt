/*
 * Immutable repost request where every field is nullable; platform and receiver list default to
 * null when omitted.
 */
package com.aldafen.ssm.module.share.common.bean

data class ShareRepostReq(
    val repostTargetId: String?,
    val repostTargetType: Int?,
    val repostType: Int?,
    val repostUserId: Int?,
    val repostPlatform: String? = null,
    val receiverUserIdList: List<Int>? = null
)
