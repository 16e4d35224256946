/*
 * Events saying one target user's remark, or every remark, has changed.
 */
package com.aldafen.ssm.common.channel

sealed class UserRemarkEvent{
    object AllChanged:UserRemarkEvent()
    data class Changed(val targetUserId:Long):UserRemarkEvent()
}
