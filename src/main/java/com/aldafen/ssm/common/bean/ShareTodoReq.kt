/*
 * Request fields for a behavior; only behaviorType is required, others nullable.
 */
package com.aldafen.ssm.common.bean

data class ShareTodoReq(
    val targetUserId: Int?,
    val behaviorTargetId: String?,
    val behaviorUserId: Int?,
    val behaviorTargetType: Int?,
    val behaviorType: Int
)
