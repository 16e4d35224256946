/*
 * Carries an openId and an accessToken, both required non-null strings.
 */
package com.aldafen.ssm.common.bean

data class QQ(
    val openId: String,
    val accessToken: String
)
