/*
 * Immutable request holding a user id and an integer target type, with data-class equality and
 * copy.
 */
package com.aldafen.ssm.module.share.common.bean

data class ProjectDeleteReqBean(
    val userId: Int,
    val targetType: Int
)
