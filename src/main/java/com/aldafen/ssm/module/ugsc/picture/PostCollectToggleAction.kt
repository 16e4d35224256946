/*
 * Toggles a post's favorite flag and moves its favorite count to match, then refreshes that list
 * row and posts the post id, new state and count over RxBus.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class PostCollectToggleAction(private val videoInfo: VideoDetailsBean, private val fragment: PictureTextPlayerFragment, private val position: Int) :
    Function0<Unit> {
    override fun invoke() {
        videoInfo.favoriteIf = !videoInfo.favoriteIf!!
        if (videoInfo.favoriteIf!!) {
            //收藏 --
            if (videoInfo.counter?.favoritesShow.isNullOrEmpty()) {
                // With no shown count, favoriting sets the count to exactly 1 instead of
                // incrementing, so a stored favorites of 5 becomes 1.
                videoInfo.counter?.favorites = 1
            } else {
                val favorites = (videoInfo.counter?.favorites ?: 0) + 1
                videoInfo.counter?.favorites = favorites
            }
        } else {
            //取消--
            if (videoInfo.counter?.favoritesShow.isNullOrEmpty()) {
                // With no shown count, unfavoriting also fills favoritesShow with "0" besides
                // zeroing the count.
                videoInfo.counter?.favoritesShow = "0"
                videoInfo.counter?.favorites = 0
            } else {
                val favorites = videoInfo.counter?.favorites ?: 0
                // The count never drops below zero: 3 becomes 2, and 0 stays 0.
                if (favorites > 0) {
                    videoInfo.counter?.favorites = favorites - 1
                } else {
                    videoInfo.counter?.favorites = 0
                }
            }
        }
        L.e("${videoInfo.counter?.favorites}")
        // The row comes from the position given at construction, not from the fragment's current
        // position.
        fragment.videoListView!!.notifyItemChanged(position, videoInfo)
        //推送给UGSC首页更新收藏数和收藏状态
        RxBus.post(
            UpdatePostCollect(
                videoInfo.postId!!.toString(),
                videoInfo.favoriteIf!!, //收藏状态
                videoInfo.counter?.favorites!!
            )
        )
    }
}
