package com.aldafen.ssm.module.live.vm

// Heartbeat failures are ignored.
suspend fun liveAudienceHeartbeatError(e: Throwable) {
}
