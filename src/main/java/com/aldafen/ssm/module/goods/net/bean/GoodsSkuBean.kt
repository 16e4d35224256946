/*
 * Holds one SKU option with its id, name and image.
 */
package com.aldafen.ssm.module.goods.net.bean

data class GoodsSkuBean(
    val skuId: Int,
    val skuName: String,
    val skuImg: ImageBean
)
