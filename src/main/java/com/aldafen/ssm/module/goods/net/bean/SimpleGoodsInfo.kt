/*
 * Compact goods summary; mainPic and firstSkuName nullable, merchantsId defaulting to null.
 */
package com.aldafen.ssm.module.goods.net.bean

import com.aldafen.ssm.common.bean.ImageX

data class SimpleGoodsInfo(
        val goodsId: Int,
        val name: String,
        val mainPic: ImageX?,
        val merchantsId: String? = null,
        val firstSkuName: String?
)
