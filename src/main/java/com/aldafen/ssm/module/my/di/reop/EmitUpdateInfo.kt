package com.aldafen.ssm.module.my.di.reop

/**
 * Step run for the update info response; nothing is emitted.
 */
internal suspend fun onUpdateInfo() {
}
