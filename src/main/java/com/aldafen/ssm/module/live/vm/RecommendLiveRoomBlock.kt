/*
 * Declares a private suspend function whose body is empty, so calling it does nothing.
 */
package com.aldafen.ssm.module.live.vm

private suspend fun recommendLiveRoomBlock() {

}
