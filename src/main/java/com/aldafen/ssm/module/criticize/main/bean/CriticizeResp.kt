package com.aldafen.ssm.module.criticize.main.bean

/**
 * 功能：吐槽主页数据接口bean
 */
data class CriticizeResp(
    val evaluateCounter: CriticizeEvaluateCounter?,
    var criticismFeeds: List<CriticizeBean>?
)
