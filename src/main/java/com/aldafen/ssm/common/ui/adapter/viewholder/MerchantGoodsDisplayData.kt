/*
 * Holds a merchant card's regular goods and its optional activity item; hasGoods is true if either
 * is present.
 */
package com.aldafen.ssm.common.ui.adapter.viewholder

import com.aldafen.ssm.common.bean.GoodsItemBean

/**
 * 商户商品卡片展示数据
 */
data class MerchantGoodsDisplayData(
    val normalGoods: List<GoodsItemBean>,
    val activityGoods: GoodsItemBean?
) {
    val hasGoods: Boolean
        get() = normalGoods.isNotEmpty() || activityGoods != null
}
