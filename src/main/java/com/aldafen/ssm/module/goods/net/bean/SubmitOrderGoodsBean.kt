/*
 * One order line: goods, SKU and quantity; activityId defaults to null.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SubmitOrderGoodsBean(
        val goodsId: Int,
        val skuId:Int,
        val nums: Int,
        val activityId: Int? = null
)
