/*
 * Holds one goods list entry; bgColor is the only mutable field, and activityDto may be null.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.MarketingActivityBean

data class GoodsItemBean(
    var bgColor: String, // 背景颜色
    val goodsId: Int,
    val firstSkuPrice: Double,
    val firstSkuName: String,
    val name: String,
    val mainPic: ImageX,
    val activityDto: MarketingActivityBean?,
)
