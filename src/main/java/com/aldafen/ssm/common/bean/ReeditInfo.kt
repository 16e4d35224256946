package com.aldafen.ssm.common.bean

/**
 * 二编
 */
data class ReeditInfo(
    val postId: Int,
    var reeditNum: Int,
    val avatars: MutableList<String>?,
    val userIdList: List<Int>?,
)
