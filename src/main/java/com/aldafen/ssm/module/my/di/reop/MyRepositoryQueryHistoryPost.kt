package com.aldafen.ssm.module.my.di.reop

//关于我的界面 获取历史记录帖子 我的历史记录界面
class RspRepositoryQueryHistoryPost {
    // 不做任何处理
    suspend fun queryHistoryPost() {
    }
}
