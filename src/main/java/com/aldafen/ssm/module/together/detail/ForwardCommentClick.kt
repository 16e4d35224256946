/*
 * Handles a tap on the comment icon. It logs an analytics event keyed by the post id, then opens
 * comments through the activity's showComment. No login check is made first.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/** Forward comment-icon click to activity logic. */
private class ForwardCommentClick(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val binding: TogetherItemTogetherDetailBinding,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        SensorsAnalyticsAPI.getInstance().track("QSLS_COMMENT_SUBMIT", item.postId)
        // Inside with(activity), the activity is the scope, so showComment can be called on the
        // binding as an extension the activity declares.
        with(activity) { binding.showComment(item) }
    }
}
