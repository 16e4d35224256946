package com.aldafen.ssm.module.goods.net.bean

/**
 * 请求店铺信息bean class
 */
data class ShopInfoResp(
        val originalContent: OriginalContent?,
        val merchantsBrand: MerchantsBrand?,
        val merchantsQualification: MerchantsQualification
)
