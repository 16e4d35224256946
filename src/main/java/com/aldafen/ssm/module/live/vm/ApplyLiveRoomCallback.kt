/*
 * Hands a Boolean result to its callback; the body never suspends.
 */
package com.aldafen.ssm.module.live.vm

internal suspend fun applyLiveRoomCallback(callback: (Boolean) -> Unit, value: Boolean) {
    callback(value)
}
