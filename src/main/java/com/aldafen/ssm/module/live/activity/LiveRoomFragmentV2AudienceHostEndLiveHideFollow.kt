/*
 * Function object that hides the follow button on the host-ended screen.
 */
package com.aldafen.ssm.module.live.activity

import com.aldafen.ssm.base.ktx.gone

class LiveRoomFragmentV2AudienceHostEndLiveHideFollow(
    private val audience: LiveRoomFragmentV2Audience
) : () -> Unit {
    override fun invoke() {
        audience.binding.btnFollow.gone()
    }

}
