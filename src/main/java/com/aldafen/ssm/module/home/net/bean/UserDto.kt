/*
 * User profile fields; isSelf compares userId with SpManager.userId() on every read and is never
 * cached.
 */
package com.aldafen.ssm.module.home.net.bean

import com.aldafen.ssm.common.manage.SpManager

data class UserDto(
    val avatar: String,
    val nickname: String,
    val ssmId: String,
    val userId: Int,
    val userTitle: Int
) {
    val isSelf: Boolean
        get() = userId == SpManager.userId()
}
