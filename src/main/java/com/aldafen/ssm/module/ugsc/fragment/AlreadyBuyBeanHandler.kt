package com.aldafen.ssm.module.ugsc.fragment

import com.aldafen.ssm.common.bean.VideoDetailsBean

/**
 * Handles the result of the already-bought lookup: falls back to the recommended feeds
 * when it is null, otherwise requests play auth for that single video.
 */
internal class AlreadyBuyBeanHandler(private val fragment: AUIVideoListPlayerFragment) :
    Function1<VideoDetailsBean?, Unit?> {
    override fun invoke(it: VideoDetailsBean?): Unit? {

        return if (it == null) {
            fragment.recommendFeeds()
        } else {
            // Only a non-null video reaches play auth, wrapped as a one-element list; null falls
            // back to the feeds.
            fragment.getPlayAuth(arrayListOf(it))
        }

    }
}
