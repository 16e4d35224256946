/*
 * Login reply pairing a token string with the user's info.
 */
package com.aldafen.ssm.common.bean

data class LoginResponse(
    val token: String,
    val userInfo: UserInfo
)
