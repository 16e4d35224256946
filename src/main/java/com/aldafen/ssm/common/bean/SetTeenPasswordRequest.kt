/*
 * Carries a password and its confirmation; nothing here checks that they match.
 */
package com.aldafen.ssm.common.bean

data class SetTeenPasswordRequest(
    val password: String,
    val confirmPassword: String
)
