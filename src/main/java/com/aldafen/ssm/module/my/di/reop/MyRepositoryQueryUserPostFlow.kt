package com.aldafen.ssm.module.my.di.reop

// 关于我的界面 获取自己发布的帖子 我的界面
class RspRepositoryQueryUserPostFlow {
    // 不做任何处理
    suspend fun queryUserPostFlow() {
    }
}
