package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize From User.
 *  爆，From
 */
data class CriticizeFromUser(
    val avatar: String?,
    val nickname: String?,
    val userId: Int?
)
