package com.aldafen.ssm.module.goods.net.bean

/**
 * 功能介绍：搜索历史 网络返回实体类
 */
data class CulturalBazaarHistoryResp(
    val culturalBazaarList: List<CulturalBazaarHistoryInfo>
)
