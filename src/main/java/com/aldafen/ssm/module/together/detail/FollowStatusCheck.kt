/*
 * When invoked, delegates to the activity's checkFollowStatus with userId, the binding's tvFollow
 * view and the post.
 */
package com.aldafen.ssm.module.together.detail

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.together.databinding.TogetherItemTogetherDetailBinding

class FollowStatusCheck(
    private val activity: TogetherDetailActivity,
    private val userId: Int,
    private val binding: TogetherItemTogetherDetailBinding,
    private val item: VideoDetailsBean
) : () -> Unit {
    override fun invoke() {
        activity.checkFollowStatus(userId, binding.tvFollow, item)
    }
}
