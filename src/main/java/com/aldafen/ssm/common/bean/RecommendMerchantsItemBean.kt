/*
 * Describes one recommended merchant card: its name and logo, its media, whether it is followed,
 * its goods and an optional live session.
 */
package com.aldafen.ssm.common.bean

import androidx.annotation.Keep

@Keep
data class RecommendMerchantsItemBean(
    val merchantsId: String,
    /**
     * 商家标题（公会/房间名）
     */
    val merchantsName: String,
    /**
     * 商家头像（房间头像/人头像）
     */
    val merchantsLogo: ImageX,
    /**
     * 房间描述
     */
    val merchantsText: String,
    /**
     * 商家描述
     */
    val story: String?,

    val livingDto: LivingDto? = null,//直播
    /**
     * 背景颜色
     */
    var bgColor: String = DEFAULT_BG_COLOR,

    val image: ImageX?,
    val images: List<ImageX>?,
    val video: PromotionalVideoBean?,

    var hasCare: Boolean,
    // 商家的产品列表
    val goodsList: List<GoodsItemBean>,
    val showHistoryIf: Boolean //是否展示 历史购买记录
) {

    /**
     * True exactly when a live session object is present, so a null livingDto means not live.
     */
    val isLiving: Boolean
        get() = livingDto != null

    companion object {
        /**
         * Background colour used when a caller omits bgColor, written as a hex RGB string.
         */
        const val DEFAULT_BG_COLOR = "#4B3422"
    }
}
