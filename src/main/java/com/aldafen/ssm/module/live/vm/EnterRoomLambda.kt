package com.aldafen.ssm.module.live.vm

// No-op block.
private suspend fun Enter_roomLambda() {  }
