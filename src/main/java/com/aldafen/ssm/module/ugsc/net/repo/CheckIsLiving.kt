package com.aldafen.ssm.module.ugsc.net.repo

// No-op callback.
suspend fun checkIsLiving() {
}
