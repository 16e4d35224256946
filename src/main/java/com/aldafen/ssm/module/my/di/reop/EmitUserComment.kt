package com.aldafen.ssm.module.my.di.reop

/**
 * Step run for the user comment response; nothing is emitted.
 */
internal suspend fun onUserComment() {
}
