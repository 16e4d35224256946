/*
 * Holds promotion lists of three kinds beside a productType code; lists missing from a response
 * stay null, and the constants match each item's itemLiveType.
 */
package com.aldafen.ssm.module.live.bean.resp

/**
 * 直播间获取商品推广列表
 */
data class LivePromotionResp(
    val productType: Int,
    val shareList: List<LivePromotionShareInfo>? = null,
    val inviteList: List<LivePromotionTogetherInfo>? = null,
    val culturalBazaarList: List<LivePromotionCulturalInfo>? = null
) {
    companion object {
        const val PRODUCT_TYPE_SHARE = 0
        const val PRODUCT_TYPE_INVITE = 1
        const val PRODUCT_TYPE_CULTURAL = 2
    }
}
