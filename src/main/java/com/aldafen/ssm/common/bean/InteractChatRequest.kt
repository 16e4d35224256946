/*
 * Bundles the fields of an interaction chat request keyed by an integer type.
 */
package com.aldafen.ssm.common.bean

data class InteractChatRequest(
    val type: Int,

    val toUserId: Int,
    val content: String? = null,
    val toUserIdList : List<Int>? =null,
    val contentType :Int? =null,
    val msgId :String? =null,
    val quoteMsgId :Int? =null,
    val chatType :Int? =null,
    val targetType :Int? =null,
    val targetId :String? =null,
)
