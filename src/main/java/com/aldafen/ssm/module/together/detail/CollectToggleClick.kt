/*
 * Handles a collect tap by logging a tracking event first, then requiring login and a bound phone
 * number before the post is collected.
 */
package com.aldafen.ssm.module.together.detail

import android.view.View
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

class CollectToggleClick(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val binding: TogetherItemTogetherDetailBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        SensorsAnalyticsAPI.getInstance().track("QSLS_COLLECT_TOGGLE", item.postId)
        // The tracking call above still fires when this gate stops the tap.
        if (activity.isToLogin()) return
        // Without a bound phone number, the tap goes to the binding page instead of collecting.
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        // with(activity) supplies the activity as receiver for the collect call on the binding.
        with(activity) { binding.collect(item) }
    }
}
