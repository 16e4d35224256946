/*
 * Share-type promotion row whose itemType starts at PRODUCT_TYPE_SHARE (0). Its explainId copies
 * the numeric id at construction, while targetId returns the string shareId.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LivePromotionShareInfo(
    val id: Int,
    val shareId: String,
    val title: String,
    val needCoins: Int,
    val deadline: String,
    val cardPic: LivePromotionImage
) : LivePromotionInfo {
    override var isChecked: Boolean = false
    override var itemType: Int = itemLiveType
    override val itemLiveType: Int
        get() = LivePromotionResp.PRODUCT_TYPE_SHARE

    override val explainId: Int = id

    override val targetId: String
        get() = shareId
}
