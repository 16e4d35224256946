/*
 * One followable user. isFollow is a var, so the follow state can change in place.
 */
package com.aldafen.ssm.module.home.net.bean

data class FollowUsersListBeanItem(
    val avatar: String,
    val nickname: String,
    val userId: Int,
    var isFollow: Boolean
)
