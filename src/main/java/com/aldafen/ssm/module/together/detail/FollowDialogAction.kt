/*
 * Requests follow users for userId through the view model and hands it FollowDialogStatusCheck,
 * which rechecks follow state against the binding's tvFollow view.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class FollowDialogAction(
    private val activity: TogetherDetailActivity,
    private val userId: Int,
    private val binding: TogetherItemTogetherDetailBinding,
    private val item: VideoDetailsBean
) : () -> Unit {
    override fun invoke() {
        activity.mViewModel.getFollowUsers(userId, true, FollowDialogStatusCheck(activity, userId, binding, item))
    }
}
