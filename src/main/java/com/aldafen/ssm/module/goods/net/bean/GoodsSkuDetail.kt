package com.aldafen.ssm.module.goods.net.bean

/**
 * sku详情
 */
data class GoodsSkuDetail(
    val goodsId: Int?,//商品
    val skuId: Int,//sku
    val buyNum: Int,//数量
    val activityId: Int?//活动
)
