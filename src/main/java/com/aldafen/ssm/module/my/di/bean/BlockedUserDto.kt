/*
 * Wraps one blocked user's base info, which may be null.
 */
package com.aldafen.ssm.module.my.di.bean

import com.aldafen.ssm.common.bean.BaseInfo

data class BlockedUserDto(
    val blockedUserDto: BaseInfo?
)
