package com.aldafen.ssm.module.home.net.reop

/**
 * 首页搜索推荐列表
 * */
internal suspend fun recommendSearchBlock() {
    // 无需处理
}
