/*
 * Pairs an integer tag flag with a SKU name; both fields are required.
 */
package com.aldafen.ssm.module.goods.net.bean

data class BuyGoodInfo(
    val tagFlag:Int,
    val skuName: String,
)
