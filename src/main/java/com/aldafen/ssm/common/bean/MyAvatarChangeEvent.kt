package com.aldafen.ssm.common.bean

/**
 * Posted on RxBus when a user changes the avatar.
 */
data class MyAvatarChangeEvent(val userId: Int, val avatar: String)
