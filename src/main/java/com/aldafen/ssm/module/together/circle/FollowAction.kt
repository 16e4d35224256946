/*
 * Toggles the follow status of the post's author. It computes the next status from the current
 * one, broadcasts it via RxBus, stores it on the bean and updates the detail page's follow button.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.utils.AttentionStatusUtil

/**
 * 更新帖子作者的关注状态，并同步刷新详情页中的关注按钮。
 */
class FollowAction(
    private val item: VideoDetailsBean,
    private val fragment: PostDetailFragment,
) : Function0<Unit> {

    override fun invoke() {
        // A missing followStatus is passed as an empty string, and a missing creator is sent as
        // user id 0.
        val status = AttentionStatusUtil.followChanged(item.extraInfo?.followStatus ?: "").status
        RxBus.post(AttentBeanEvent(item.creator?.userId ?: 0,status))
        item.extraInfo?.followStatus = status
        fragment.mBinding?.followButton?.setFollowStatus(status)
    }
}
