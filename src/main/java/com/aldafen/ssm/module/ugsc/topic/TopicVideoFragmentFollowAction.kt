/*
 * Marks the post's author as followed, redraws that row, then broadcasts an AttentBeanEvent with
 * the creator id and the new status.
 */
package com.aldafen.ssm.module.ugsc.topic

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.VideoDetailsBean

class TopicVideoFragmentFollowAction(
    private val item: VideoDetailsBean,
    private val fragment: TopicVideoFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        //更新item为已关注
        item.extraInfo?.followStatus =
            "I_FOLLOWED"
        fragment.adapter.notifyItemChanged(position)
        //关注发送通知
        RxBus.post(
            AttentBeanEvent(
                item.creator!!.userId,
                item.extraInfo?.followStatus ?: ""
            )
        )
    }
}
