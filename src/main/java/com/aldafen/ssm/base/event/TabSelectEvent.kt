/*
 * Carries a single Int pos; no bounds are enforced here.
 */
package com.aldafen.ssm.base.event

data class TabSelectEvent(
    val pos: Int
)
