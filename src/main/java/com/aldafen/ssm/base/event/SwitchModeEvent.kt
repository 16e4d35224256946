/*
 * Carries one Boolean isTeen flag, compared by value in equals and hashCode.
 */
package com.aldafen.ssm.base.event

data class SwitchModeEvent(
    val isTeen:Boolean
)
