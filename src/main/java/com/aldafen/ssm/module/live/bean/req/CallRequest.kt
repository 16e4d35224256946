/*
 * Names the callee and a numeric call type; callId may be null.
 */
package com.aldafen.ssm.module.live.bean.req

data class CallRequest(
    var toUserId: Int,
    var type: Int,
    var callId: Int?
)
