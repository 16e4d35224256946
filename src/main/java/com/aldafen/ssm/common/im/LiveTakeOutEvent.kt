/*
 * Event holding one message string as msgString.
 */
package com.aldafen.ssm.common.im

data class LiveTakeOutEvent(
    val msgString: String
)
