/*
 * Asks for a delivery time estimate by goods id; to defaults to null.
 */
package com.aldafen.ssm.module.goods.net.bean

data class TimeEstimateReq(
    val goodsId: Int,
    val to: String? = null
)
