/*
 * Holds a creator's avatar, nickname and user id, each nullable.
 */
package com.aldafen.ssm.module.criticize.main.bean

data class CriticizeCreator(
    val avatar: String?,
    val nickname: String?,
    val userId: Int?
)
