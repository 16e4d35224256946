package com.aldafen.ssm.module.criticize.main.bean

/**
 * Criticize Location.
 *   爆所处位置
 */
data class CriticizeLocation(
    val address: String?,
    val city: String?
)
