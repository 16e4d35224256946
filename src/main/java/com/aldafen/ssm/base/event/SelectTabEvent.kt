/*
 * Carries a single Int position; no range is checked by this class.
 */
package com.aldafen.ssm.base.event

data class SelectTabEvent(
    val position: Int
)
