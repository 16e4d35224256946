/*
 * Turns a fetched post detail into the fragment's next step, and can be passed wherever a function
 * value is expected.
 */
package com.aldafen.ssm.module.ugsc.picture

import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class AllByPosterUserIdPostDetailCallback(private val fragment: PictureTextPlayerFragment) :
    (VideoDetailsBean?) -> Unit {
    override fun invoke(v: VideoDetailsBean?) {
        if (v == null) {
            fragment.recommendFeeds()
        } else {
            // A non-null detail is passed on as a one-element list.
            fragment.getPlayAuth(arrayListOf(v))

        }
    }
}
