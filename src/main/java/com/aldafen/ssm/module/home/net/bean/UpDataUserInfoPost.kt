/*
 * Groups seven nullable profile fields as strings, age included.
 */
package com.aldafen.ssm.module.home.net.bean

data class UpDataUserInfoPost(
    val nickname: String?,
    val avatar: String?,
    val gender: String?,
    val age: String?,
    val birthday: String?,
    val hometown: String?,
    val slogan: String?
)
