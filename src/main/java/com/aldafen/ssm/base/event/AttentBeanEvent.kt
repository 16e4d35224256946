/*
 * Carries a user id plus follow status and action page strings, both defaulting to empty.
 */
package com.aldafen.ssm.base.event

data class AttentBeanEvent(
    val userId: Int,
    val followStatus: String = "",
    val actionPage :String = ""
)
