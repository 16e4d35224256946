/*
 * Immutable event wrapping one non-null message string, compared by value.
 */
package com.aldafen.ssm.common.event

data class LiveTakeOutEvent(val msgString: String)
