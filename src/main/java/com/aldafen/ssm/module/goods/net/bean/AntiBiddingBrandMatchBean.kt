/*
 * Matched item whose isBrand is true only when dataType is 0.
 */
package com.aldafen.ssm.module.goods.net.bean

data class AntiBiddingBrandMatchBean(
    val id: Int,
    val dataType: Int, // 类型 0:品牌
    val name: String,//名称
) {
    fun isBrand() = dataType == 0
}
