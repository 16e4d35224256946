package com.aldafen.ssm.module.home.net.reop

/**
 * 不喜欢帖子
 */
internal suspend fun dislikePostEmptyBlock() {

}
