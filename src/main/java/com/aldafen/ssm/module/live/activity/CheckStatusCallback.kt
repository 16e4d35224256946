/*
 * Shows a received attention status on the anchor info view, but only when the given user is the
 * host.
 */
package com.aldafen.ssm.module.live.activity

internal class CheckStatusCallback(
    private val otherUserId: Int,
    private val host: LiveRoomFragmentV2Host,
) : (String) -> Unit {

    override fun invoke(value: String) {
        if (otherUserId == host.hostUserId) {
            host.roomContentBinding.viewAnchorInfo.setAttentStatus(value)
        }
    }
}
