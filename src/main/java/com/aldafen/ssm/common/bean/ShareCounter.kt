/*
 * Stores mutable interaction counts and rebuilds display strings from them on every read, so they
 * follow later count changes. A positive count goes through AppUtils.formatNumber, and zero or
 * negative falls back to a fixed text label.
 */
package com.aldafen.ssm.common.bean

import com.aldafen.ssm.base.utils.AppUtils

data class ShareCounter(
    var collects: Int,
    var comments: Int,
    var innerReposts: Int,
    var likes: Int,
    var outerReposts: Int,
    var reposts: Int
) {
    /**
     * For example, likes = 0 yields the label, while likes = 5 yields formatNumber(5).
     */
    val likesStr: String
        get() = if (likes > 0) AppUtils.formatNumber(likes) else "点赞"
    val favoritesStr: String
        get() = if (collects > 0)  AppUtils.formatNumber(collects)  else "收藏"
    val commentsStr: String
        get() = if (comments > 0) AppUtils.formatNumber(comments) else "评论"
    /**
     * Ignores every count and always returns the label; workRepostsStr formats reposts instead.
     */
    val repostsStr: String
        get() = "转发"
    val workRepostsStr: String
        get() = if (reposts > 0)  AppUtils.formatNumber(reposts) else "转发"
}
