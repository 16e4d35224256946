/*
 * Data holder with a Boolean start flag, the same shape as LocationResultEvent.
 */
package com.aldafen.ssm.base.event

data class StartLocationEvent(
    val start: Boolean
)
