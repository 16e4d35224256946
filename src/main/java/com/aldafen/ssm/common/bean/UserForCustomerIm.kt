package com.aldafen.ssm.common.bean

/**
 * 客服IM的联系人，只有昵称、头像
 */
data class UserForCustomerIm(val avatar: String, val nickname: String)
