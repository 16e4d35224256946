/*
 * Describes a user by id, nickname and avatar, plus a mutable nullable selection flag that
 * defaults to false.
 */
package com.aldafen.ssm.common.bean

data class InteractFollow(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    var isSelect: Boolean? = false
)
