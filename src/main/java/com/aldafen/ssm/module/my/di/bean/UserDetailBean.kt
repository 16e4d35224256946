/*
 * Carries one user's profile as a single data value.
 */
package com.aldafen.ssm.module.my.di.bean

/**
 * Only age, gender, birthday and ssmIdModifiable may be null; the last two default to null and
 * false when left out.
 */
data class UserDetailBean(
    val age: String?,
    val avatar: String,
    val bindRealName: Boolean,
    val gender: String?,
    val hometown: String,
    val mobile: String,
    val nickname: String,
    val slogan: String,
    val ssmId: String,
    val userId: Int,
    val birthday: String? = null,
    val ssmIdModifiable: Boolean? = false
)
