/*
 * Same shape as LoginResponse: a token plus the user's info.
 */
package com.aldafen.ssm.common.bean

data class LoginSuccessfulBean(
    val token: String,
    val userInfo: UserInfo
)
