/*
 * Callback that asks the activity to check follow status for userId, passing the binding's
 * tvFollow view and this post.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class FollowDialogStatusCheck(
    private val activity: TogetherDetailActivity,
    private val userId: Int,
    private val binding: TogetherItemTogetherDetailBinding,
    private val item: VideoDetailsBean
) : () -> Unit {
    override fun invoke() {
        activity.checkFollowStatus(userId, binding.tvFollow, item)
    }
}
