package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body; a call suspends nowhere and does nothing at all.
 */
suspend fun unJoinBlock() {
    // Intentionally empty.
}
