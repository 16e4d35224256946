package com.aldafen.ssm.base.event

// 注册登录状态变化
data class ChangeLoginStatus(val isLogin: Boolean)
