/*
 * Function object run after following the host. It calls the optional callback, marks the host as
 * followed, then reports a follow statistic with a no-op completion.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.module.live.bean.req.LivingFollowStatisticsReq

class LiveRoomFragmentV2AudienceFollowHost(
    private val callback: (() -> Unit)?,
    private val audience: LiveRoomFragmentV2Audience
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
        // The local status is updated before the statistics request, so the UI does not wait on
        // the network call.
        audience.updateHostFollowStatus(ExtraInfo.FollowStatusEnum.I_FOLLOWED.status)
        audience.mViewModel.livingFollowStatistics(
            LivingFollowStatisticsReq(
                audience.roomNum,
                audience.liveRecordDetailId,
                1
            ), LiveRoomFragmentV2AudienceFollowHostDone
        )
    }

}
