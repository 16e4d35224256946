/*
 * Carries price, image, introduction and specification fields; each defaults to null, so any may
 * be omitted.
 */
package com.aldafen.ssm.module.goods.net.bean

data class AuctionPriceResponse(
    val coverImage: String? = null,
    val expressAmount: Double? = null,
    val goodsPrice: Double? = null,
    val introduce: String? = null,
    val price: Double? = null,
    val shareImage: String? = null,
    val specificationItemNameList: List<String>? = null,
    val url: String? = null
)
