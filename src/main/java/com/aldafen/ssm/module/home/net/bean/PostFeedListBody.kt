/*
 * Carries the page number and size with an optional keyword, flags and user id, plus a required
 * list of post ids.
 */
package com.aldafen.ssm.module.home.net.bean

import java.util.ArrayList

data class PostFeedListBody(
    /**
     * 用户关键字
     */
    var keywords: String?,
    var pageNum: Int,
    var pageSize: Int,
    var recommendIf: Boolean?,
    var followIf: Boolean?,
    var inviteIf: Boolean?,
    var currUserId: Int?,
    var excludePostIds: ArrayList<Int>
)
