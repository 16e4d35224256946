/*
 * Runs after following a recommended user: it clears the player sources, marks the user as
 * followed, resets the position to 0 and redraws the flow view with an empty list.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.VideoDetailsBean

internal class FollowSuccessCallback(
    private val fragment: BestFriendListFragment,
    private val videoInfo: VideoDetailsBean,
    private val followUserId: Int?
) : () -> Unit {
    override fun invoke() {
        fragment.videoListView!!.clearSources()
        videoInfo.recommendUser?.isFollow = true
        fragment.currentPos = 0
        fragment.showFlowView(arrayListOf(), videoInfo)
        // The fragment's hashCode is sent as a string tag, letting event receivers recognize which
        // fragment posted it.
        RxBus.post(
            AttentBeanEvent(
                followUserId!!, ExtraInfo.FollowStatusEnum.I_FOLLOWED.status, "${fragment.hashCode()}"
            )
        )
    }
}
