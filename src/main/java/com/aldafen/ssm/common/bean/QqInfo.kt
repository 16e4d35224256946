/*
 * Has the same two fields as QQ, but QqInfo and QQ objects never compare equal.
 */
package com.aldafen.ssm.common.bean

data class QqInfo(
    val openId: String,
    val accessToken: String
)
