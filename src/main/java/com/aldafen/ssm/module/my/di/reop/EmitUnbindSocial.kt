package com.aldafen.ssm.module.my.di.reop

/**
 * Step run for the unbind social response; nothing is emitted.
 */
internal suspend fun onUnbindSocial() {
}
