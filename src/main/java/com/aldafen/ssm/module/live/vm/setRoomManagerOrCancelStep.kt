package com.aldafen.ssm.module.live.vm

// Intentionally does nothing with the response.
suspend fun setRoomManagerOrCancelStep(){

}
