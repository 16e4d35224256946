/*
 * Data holder for a merchant's trademark details; only the validity may be null.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

data class MerchantsBrand(
    val brandType: String,//商标类型
    val brandLogo: ImageX,//商标logo
    val trademarkHolder: String,//商标持有人
    val trademarkValidity: String?//商标有效期
)
