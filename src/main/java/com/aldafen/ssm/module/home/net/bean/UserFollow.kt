/*
 * Pairs a user with follow flags; only followStatus can change in place.
 */
package com.aldafen.ssm.module.home.net.bean

data class UserFollow(
    val cancel: Boolean,
    var followStatus: String,
    val mutuallyIf: Boolean,
    val userDto: UserDto
)
