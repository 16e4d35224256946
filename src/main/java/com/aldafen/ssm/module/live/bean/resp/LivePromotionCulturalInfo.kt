/*
 * Represents one cultural-bazaar promotion row in a live-room list. Its item type is fixed to the
 * cultural constant, and its numeric type code is turned into flags and a localized label.
 */
package com.aldafen.ssm.module.live.bean.resp

import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.module.live.R

data class LivePromotionCulturalInfo(
    val id: Int,
    val goodsId: Int,
    val activityId: Int?,
    val type: Int,
    val name: String,
    val limitNum: Int,
    val segmentNum: Int,
    val inventory: Int,
    val futurePrice: Double,
    val priceRange: String?,
    val startTime: String?,
    val endTime: String?,
    val cardPic: LivePromotionImage
) : LivePromotionInfo {
    /**
     * Declared in the body rather than the constructor, so data-class equals and copy ignore it,
     * and every new instance starts unchecked.
     */
    override var isChecked: Boolean = false
    /**
     * Starts at PRODUCT_TYPE_CULTURAL (2) through the getter below but can be reassigned
     * independently afterwards.
     */
    override var itemType: Int = itemLiveType
    override val itemLiveType: Int
        get() = LivePromotionResp.PRODUCT_TYPE_CULTURAL
    override val explainId: Int = id

    override val targetId: String
        get() = goodsId.toString()

    val isSpikes: Boolean get() = this.type == 0
    val isTimed: Boolean get() = this.type == 1
    val isDutch: Boolean get() = this.type == 2
    val isAuction: Boolean get() = this.type == 3
    val isNormalGoods: Boolean get() = this.type == 5

    /**
     * Codes 0 to 5 map to string resources; code 4 has a label but no flag above, and any other
     * code returns a fixed literal.
     */
    val typeString: String get() = when (this.type) {
        0 -> StringUtils.getString(R.string.live_dialog_promotion_select_type_cultural_spikes)
        1 -> StringUtils.getString(R.string.live_dialog_promotion_select_type_cultural_timed)
        2 -> StringUtils.getString(R.string.live_dialog_promotion_select_type_cultural_dutch)
        3 -> StringUtils.getString(R.string.live_dialog_promotion_select_type_cultural_auction)
        4 -> StringUtils.getString(R.string.live_dialog_promotion_select_type_cultural_bidding)
        5 -> StringUtils.getString(R.string.live_dialog_promotion_select_type_cultural_goods)
        else -> "未知"
    }
}
