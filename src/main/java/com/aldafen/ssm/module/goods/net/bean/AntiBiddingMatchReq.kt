package com.aldafen.ssm.module.goods.net.bean

/**
 * brandId, merchantId and brandName may be null; the remaining fields are required.
 */
data class AntiBiddingMatchReq(
    val price: Double,//	价格
    val brandId: Int?,//	商品品牌ID
    val merchantId: Int?,//	店铺ID
    val brandName: String?,//	品牌商品活动品牌
    val conditionType: Int,//	新旧程度ID
    val rootCategoryId: Int,//	一级品类id
    val detailDesc: String,//	描述
)
