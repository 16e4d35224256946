/*
 * Broadcasts an AttentBeanEvent on RxBus carrying the post creator's id and the status that
 * AttentionStatusUtil.followChanged returns for the current follow status.
 */
package com.aldafen.ssm.module.together.circle

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.utils.AttentionStatusUtil

internal class CircleFragmentFollowAction(
    private val item: VideoDetailsBean
) : () -> Unit {
    override fun invoke() {
        // A missing follow status is passed as an empty string, and a missing creator id as 0.
        val mStatus = AttentionStatusUtil.followChanged(
            item.extraInfo?.followStatus ?: ""
        ).status
        RxBus.post(
            AttentBeanEvent(
                item.creator?.userId ?: 0, mStatus
            )
        )
    }
}
