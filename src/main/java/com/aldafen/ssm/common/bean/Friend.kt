package com.aldafen.ssm.common.bean

import java.io.Serializable

/**
 * Equality and hashing compare all three fields, so records with differing avatars are unequal.
 */
data class Friend(
    val avatar: String,
    val nickname: String,
    val userId: Int
) : Serializable
