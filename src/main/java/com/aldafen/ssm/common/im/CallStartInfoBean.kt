package com.aldafen.ssm.common.im

/**
 * Every field is an Int, so ids beyond the Int range cannot be held here.
 */
data class CallStartInfoBean(
    val userId: Int,
    val type: Int,
    val callId: Int,//通话id
)
