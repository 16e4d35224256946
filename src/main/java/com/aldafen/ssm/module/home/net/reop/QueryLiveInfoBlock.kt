package com.aldafen.ssm.module.home.net.reop

/**
 * Has no body, so awaiting it returns at once with no effect.
 */
suspend fun queryLiveInfoBlock() {
    // Intentionally empty.
}
