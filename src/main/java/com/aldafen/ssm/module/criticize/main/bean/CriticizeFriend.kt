package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize Friend.
 *   爆与谁有关
 */
data class CriticizeFriend(
    val avatar: String?,
    val nickname: String?,
    val userId: String?
)
