/*
 * Wraps an integer callback and passes each value to it unchanged.
 */
package com.aldafen.ssm.module.live.activity

internal class EnterRoomCallback(
    private val callback: (Int) -> Unit,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        callback(value)
    }
}
