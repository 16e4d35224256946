/*
 * Runs the given callback, then, only for a SHAREB feed item, lowers the share's comment count by
 * one and posts the new count on RxBus with the share id. Other feed types get only the callback.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class DelCommentAction(
    private val callback: () -> Unit,
    private val fragment: BestFriendListFragment
) : () -> Unit {
    override fun invoke() {
        callback()

        fragment.currentVideoInfo?.let {
            if (it.feedFlowType == VideoDetailsBean.FeedFlowType.SHAREB.code) {
                // A missing counter is created with all zeros so the decrement has a target; from
                // there it becomes -1.
                if (fragment.currentVideoInfo?.shareB?.counter == null) {
                    fragment.currentVideoInfo?.shareB?.counter = ShareCounter(0, 0, 0, 0, 0, 0)
                }
                fragment.currentVideoInfo?.shareB?.counter!!.comments -= 1
                // The posted count is clamped at zero, so a stored -1 is posted as 0 while the
                // counter itself keeps -1.
                RxBus.post(
                    UpdateCommentCount(
                        fragment.currentVideoInfo?.shareB?.id.toString(), if (fragment.currentVideoInfo?.shareB?.counter!!.comments < 0
                            ) 0 else fragment.currentVideoInfo?.shareB?.counter!!.comments
                    )
                )
            }
        }
    }
}
