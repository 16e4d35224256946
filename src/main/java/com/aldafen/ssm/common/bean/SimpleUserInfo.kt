/*
 * Holds a user's avatar, nickname and integer id, none of them nullable.
 */
package com.aldafen.ssm.common.bean

data class SimpleUserInfo(
    val avatar: String,
    val nickname: String,
    val userId: Int
)
