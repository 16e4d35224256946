package com.aldafen.ssm.module.home.net.reop

/**
 * 不再喜欢作者
 */
internal suspend fun dislikeAuthorEmptyBlock() {
}
