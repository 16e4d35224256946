/*
 * Integer callback for the close-room result that discards the value it receives.
 */
package com.aldafen.ssm.module.live.activity

internal object CloseRoomResultIgnored : (Int) -> Unit {

    override fun invoke(value: Int) = Unit
}
