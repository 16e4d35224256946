/*
 * Holds a user's profile with non-null fields, real-name binding and numeric user id.
 */
package com.aldafen.ssm.module.home.net.bean

data class UserDetailBean(
    val avatar: String,
    val bindRealName: Boolean,
    val birthday: String,
    val gender: String,
    val hometown: String,
    val nickname: String,
    val ssmId: String,
    val userId: Int
)
