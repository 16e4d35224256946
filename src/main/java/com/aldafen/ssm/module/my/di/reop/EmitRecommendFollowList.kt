package com.aldafen.ssm.module.my.di.reop

/**
 * Step run for the recommend follow list response; nothing is emitted.
 */
internal suspend fun onRecommendFollowList() {
}
