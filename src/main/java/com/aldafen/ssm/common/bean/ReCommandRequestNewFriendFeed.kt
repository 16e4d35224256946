/*
 * Holds a paged new-friend feed request, which by default asks for page one with ten items.
 */
package com.aldafen.ssm.common.bean

import androidx.annotation.Keep

@Keep
data class ReCommandRequestNewFriendFeed(
    val currUserId: Int,
    val menuKey: String,
    var excludeTargetIdAndTypeStrs: List<String>? = null,
    val pageNum: Int = 1,
    val pageSize: Int = 10
)
