/*
 * Handles a tap on the join-group button. It logs the click, then passes a chain of early-return
 * gates: login, bound phone number and real-name authentication. Finally it reads the button's
 * label to choose between a full-group toast, opening the already-joined group, or requesting a
 * join invitation.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/** Forward join-group click to activity logic. */
private class ForwardJoinGroupClick(
    private val item: VideoDetailsBean,
    private val activity: TogetherDetailActivity,
    private val binding: TogetherItemTogetherDetailBinding,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        SensorsAnalyticsAPI.getInstance().track("QSLS_ENTRY_GROUP", item.postId)
        // When isToLogin returns true nothing more runs, but the analytics event above has already
        // been sent.
        if (activity.isToLogin()) return
        // A user without a bound phone number is sent to the bind screen instead of joining.
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        if (!SpManager.isRealNameAuth()) {
            RealNameAuthDialog.show()
            return
        }
        // The button text doubles as join state, so the labels set elsewhere must match the
        // JoinStatus value strings exactly for these branches to fire.
        if (binding.tvEnterGroup.text.toString() == TogetherDetailActivity.JoinStatus.FULL.value) {
            toast("群已满员")
            return
        }
        if (binding.tvEnterGroup.text.toString() == TogetherDetailActivity.JoinStatus.JOINED.value) {
            activity.toTogetherGroup(item)
            return
        }
        // Any other label falls through to requesting an invitation, with true passed on to
        // getJoinInvitation.
        with(activity) { binding.getJoinInvitation(item, true) }
    }
}
