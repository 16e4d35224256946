package com.aldafen.ssm.module.home.net.reop

/**
 * 关注用户
 */
internal suspend fun concernUserEmptyBlock() {
}
