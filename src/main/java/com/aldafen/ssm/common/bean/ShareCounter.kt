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
     * Positive counts are formatted; zero or negative shows the fixed label.
     */
    fun getLikesStr(): String {

        return if (likes > 0) AppUtils.formatNumber(likes) else "点赞"
    }
    fun getFavoritesStr(): String {

        return if (collects > 0)  AppUtils.formatNumber(collects)  else "收藏"
    }
    fun getCommentsStr(): String {

        return if (comments > 0) AppUtils.formatNumber(comments) else "评论"
    }
    /**
     * Always returns the label; getWorkRepostsStr shows the reposts count instead.
     */
    fun getRepostsStr(): String {

        return  "转发"
    }
    fun getWorkRepostsStr(): String {

        return if (reposts > 0)  AppUtils.formatNumber(reposts) else "转发"
    }
}
