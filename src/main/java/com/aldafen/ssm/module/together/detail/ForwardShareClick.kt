/*
 * Handles a tap on the share icon. It logs the click with the post id and asks the activity to
 * share the item, with no login check.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/** Forward share-icon click to activity logic. */
private class ForwardShareClick(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val binding: TogetherItemTogetherDetailBinding,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        SensorsAnalyticsAPI.getInstance().track("QSLS_SHARE_CLICK", item.postId)
        // The share text view is passed along with the item so share can also work with that view.
        activity.share(item, binding.tvShare)
    }
}
