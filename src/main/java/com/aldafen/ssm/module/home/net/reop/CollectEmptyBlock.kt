package com.aldafen.ssm.module.home.net.reop

/**
 * 添加收藏
 */
internal suspend fun collectEmptyBlock() {

}
