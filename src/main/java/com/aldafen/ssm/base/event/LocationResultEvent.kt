/*
 * Immutable data holder carrying a single Boolean start flag, compared by value.
 */
package com.aldafen.ssm.base.event

data class LocationResultEvent(
    val start: Boolean
)
