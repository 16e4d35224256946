/*
 * Reacts to a post-detail result in the same way as the poster-user callback, so the fragment
 * continues either way.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class AlreadyBuyPostDetailCallback(private val fragment: PictureTextPlayerFragment) :
    (VideoDetailsBean?) -> Unit {
    override fun invoke(v: VideoDetailsBean?) {
        // A null result means no detail arrived, so recommended feeds load instead.
        if (v == null) {
            fragment.recommendFeeds()
        } else {
            fragment.getPlayAuth(arrayListOf(v))
        }
    }
}
