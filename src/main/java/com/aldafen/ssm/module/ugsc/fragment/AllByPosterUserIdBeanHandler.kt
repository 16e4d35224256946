package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * Handles the video found for the poster's user id: falls back to the recommended feeds
 * when nothing was found, otherwise requests play auth for that single video.
 */
internal class AllByPosterUserIdBeanHandler(private val fragment: AUIVideoListPlayerFragment) :
    Function1<VideoDetailsBean?, Unit?> {
    override fun invoke(it: VideoDetailsBean?): Unit? {

        // Null means nothing was found for this poster, so the recommended feeds are shown in its
        // place.
        return if (it == null) {
            fragment.recommendFeeds()
        } else {
            fragment.getPlayAuth(arrayListOf(it))
        }

    }
}
