/*
 * Holds a bizToken, an expiry time and a set of STS credentials.
 */
package com.aldafen.ssm.common.bean

data class SsoStepBean(
    val bizToken: String,
    val expireTime: Long,
    val stsAccessKeyId: String,
    val stsAccessKeySecret: String,
    val stsToken: String
)
