package com.aldafen.ssm.base.utils

/**
 * EventBus message: key names the event, message carries its text, extraInfo any extra value.
 */
data class EventMessageBean(
    val key: String,
    val message: String,
    val extraInfo: Any? = null
)
