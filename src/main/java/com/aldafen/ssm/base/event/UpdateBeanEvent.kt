/*
 * Carries one Int userId; equality compares only that id.
 */
package com.aldafen.ssm.base.event

data class UpdateBeanEvent(
    val userId: Int
)
