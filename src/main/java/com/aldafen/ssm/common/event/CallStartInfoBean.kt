package com.aldafen.ssm.common.event

/**
 * Data class, so two beans with equal userId, type and callId compare equal.
 */
data class CallStartInfoBean(val userId: Int, val type: Int, val callId: Int) {
    /** A CallModuleStatusCode value; 0 when the sender set none. */
    var statusType: Int = 0
}
