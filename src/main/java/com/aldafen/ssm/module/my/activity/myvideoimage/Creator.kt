/*
 * Holds a user's id, nickname, avatar, creation-time text and title value.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class Creator(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val createTimeStr: String,
    val userTitle: Int
)
