/*
 * Author details for a criticism entry: id, nickname and avatar.
 */
package com.aldafen.ssm.common.bean

data class CriticizeCreator(
    val userId: Int,
    val nickname: String,
    val avatar: String,
)
