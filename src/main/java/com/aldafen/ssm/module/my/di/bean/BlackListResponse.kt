/*
 * One page of blocked users; content may be null, hasNext marks more.
 */
package com.aldafen.ssm.module.my.di.bean

data class BlackListResponse(
    val content: ArrayList<BlockedUserDto>?,
    val hasNext: Boolean
)
