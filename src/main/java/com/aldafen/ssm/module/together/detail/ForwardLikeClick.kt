/*
 * Handles a tap on the like icon. It logs the toggle attempt and stops if login is needed or no
 * phone number is bound, sending the user to the bind screen in the second case. Otherwise it
 * calls the activity's like on the binding.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/** Forward like-icon click to activity logic. */
private class ForwardLikeClick(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val binding: TogetherItemTogetherDetailBinding,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        SensorsAnalyticsAPI.getInstance().track("QSLS_LIKE_TOGGLE", item.postId)
        if (activity.isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        // Unlike joining a group, liking needs no real-name authentication.
        with(activity) { binding.like(item) }
    }
}
