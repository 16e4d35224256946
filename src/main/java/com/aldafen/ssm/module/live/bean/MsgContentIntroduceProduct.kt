/*
 * Read-only product card shown in a live room; every field has a default so sparse data still
 * builds, and only roomNum can change afterwards.
 */
package com.aldafen.ssm.module.live.bean

data class MsgContentIntroduceProduct(
    val title: String = "",
    override var roomNum: Int = 0,
    val productType: Int = PRODUCT_TYPE_SHARE,
    val targetId: String = "",
    val cardPic: ProductImageBean? = null,
    val priceRange: String = "",
    val activityId: Long? = null,
    val members: Int = 0,
    val payMode: String = "",
) : IMsgContent {
    companion object {
        const val PRODUCT_TYPE_SHARE = 0

        const val PRODUCT_TYPE_TOGETHER = 1

        const val PRODUCT_TYPE_CULTURAL = 2
    }
}
