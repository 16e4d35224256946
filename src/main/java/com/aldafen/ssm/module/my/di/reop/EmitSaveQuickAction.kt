package com.aldafen.ssm.module.my.di.reop

/**
 * Step run for the save quick action response; nothing is emitted.
 */
internal suspend fun onSaveQuickAction() {
}
