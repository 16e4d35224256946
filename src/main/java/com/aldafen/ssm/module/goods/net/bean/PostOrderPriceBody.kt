/*
 * Request body pairing a nullable SKU detail list with an addressId that can be reassigned after
 * construction.
 */
package com.aldafen.ssm.module.goods.net.bean

data class PostOrderPriceBody(val buyGoodsSkuDetailList: List<GoodsSkuDetail>?, var addressId: Int?)
