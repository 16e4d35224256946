package com.aldafen.ssm.base.event

/**
 * 更新用户的 UserStatusBean 的事件类
 */
data class UpdateUserStatusBeanEvent(val userId: Int)
