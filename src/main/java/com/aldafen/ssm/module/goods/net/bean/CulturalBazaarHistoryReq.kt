package com.aldafen.ssm.module.goods.net.bean

/**
 * 功能介绍：搜索历史 请求参数实体类
 */
data class CulturalBazaarHistoryReq(
    val searchContent: String?, // 荷兰景泰
    val pageNum: Int, // 1
    val pageSize: Int = 10, // 20
    val browsingType: Int = 1 // 1 ：列表显示 2 :瀑布流
)
