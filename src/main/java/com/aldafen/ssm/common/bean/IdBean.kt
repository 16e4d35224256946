/*
 * Wraps a single integer id as its only field.
 */
package com.aldafen.ssm.common.bean

data class IdBean(
    val id: Int
)
