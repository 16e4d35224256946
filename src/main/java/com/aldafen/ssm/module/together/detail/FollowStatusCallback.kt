/*
 * Handles a follow-status result for one post by storing it on the bean, redrawing the follow
 * button and updating the list entry with the given id.
 */
package com.aldafen.ssm.module.together.detail

import android.widget.TextView
import com.aldafen.ssm.common.bean.VideoDetailsBean

class FollowStatusCallback(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val tvFollow: TextView,
    private val id: Int
) : Function1<String?, Unit> {

    override fun invoke(status: String?) {
        // A null status is ignored, so the bean and UI keep their previous state.
        status?.let {
            item.extraInfo?.followStatus = it
            activity.updateFollowUI(status, tvFollow)
            activity.updateListFollow(id, status)
        }
    }
}
