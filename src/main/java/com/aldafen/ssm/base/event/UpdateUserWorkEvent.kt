/*
 * Carries an integer user id as a data-class event payload.
 */
package com.aldafen.ssm.base.event

data class UpdateUserWorkEvent(
    val userId: Int,
)
