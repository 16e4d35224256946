/*
 * Holds the interaction counts for a content item alongside preformatted display strings, and
 * turns the counts into button labels. The label getters read the mutable counts on every access,
 * so updateLike and updateFavorite, which change the counts in place when the user toggles, show
 * up in the labels at once.
 */
package com.aldafen.ssm.common.ui.comment

import com.aldafen.ssm.base.utils.AppUtils
import kotlin.ranges.coerceAtLeast
import java.io.Serializable

//评论区相关计数
data class Counter (
    var likes: Int,
    var favorites: Int,
    var comments: Int,
    var questions: Int,
    var likesShow: String,
    var favoritesShow: String,
    val commentsShow: String,
    val followeds: Int,
    val followers: Int,
    val gotLikes: Int,
    val gotFavorites: Long,
    val clicks: Int,
    var forwardsShow: Long = 0,
) : Serializable {

    /**
     * A count of zero or below shows the action word instead of a number; likesEmpty and
     * questions_2 show nothing instead.
     */
    val likesStr get() = if (likes > 0) AppUtils.formatNumber(likes) else "点赞"
    val likesEmpty get() =  if (likes > 0) AppUtils.formatNumber(likes) else ""
    val favoritesStr get() =  if (favorites > 0) AppUtils.formatNumber(favorites) else "收藏"
    val commentsStr get() = if (comments > 0) AppUtils.formatNumber(comments) else "评论"
    val questions_2 get() = if (questions > 0) AppUtils.formatNumber(questions) else ""
    val forwardsStr get() = if (forwardsShow > 0) AppUtils.formatNumberLong(forwardsShow) else "转发"

    // 点赞数统计
    fun updateLike(isLike: Boolean) {
        if(isLike){
            likes += 1
        } else {
            // Clamping keeps an unlike at 0 from reaching -1. likesShow is reset only when the
            // count hits 0, so at other counts it keeps its earlier text.
            likes = (likes-1).coerceAtLeast(0)
            if (likes==0) {
                likesShow = "0"
            }
        }
    }

    //收藏数统计
    fun updateFavorite(isFavorite: Boolean) {
        if(isFavorite){
            favorites += 1
        } else {
            // Same clamping and reset rule as likes, applied to favorites and favoritesShow.
            favorites = (favorites-1).coerceAtLeast(0)
            if(favorites==0){
                favoritesShow = "0"
            }
        }
    }
}
