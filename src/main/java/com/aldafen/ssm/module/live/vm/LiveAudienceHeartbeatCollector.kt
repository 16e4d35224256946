/*
 * Drains a Boolean flow, ignoring every emitted value; nothing is stored or shown.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

object LiveAudienceHeartbeatCollector : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {}
}
