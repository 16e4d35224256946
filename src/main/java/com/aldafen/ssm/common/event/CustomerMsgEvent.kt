/*
 * Immutable event carrying an optional text content, null by default.
 */
package com.aldafen.ssm.common.event

data class CustomerMsgEvent (
    val content: String? = null
)
