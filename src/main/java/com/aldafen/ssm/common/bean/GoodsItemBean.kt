/*
 * Describes a goods item with its first SKU, pictures and optional activity; only bgColor is
 * reassignable.
 */
package com.aldafen.ssm.common.bean

data class GoodsItemBean(
    var bgColor: String,
    val goodsId: Int,
    val firstSkuPrice: Double,
    val firstSkuName: String,
    val name: String,
    val mainPic: ImageX,
    val mainPicList: List<ImageX>,
    val activityDto: MarketingActivityBean?
)
