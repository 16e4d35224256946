package com.aldafen.ssm.module.goods.net.bean

import java.io.Serializable

/** The texts the rule sheet shows: prices, refund and delivery rules, detail and a page to load. */
data class GoodsDetailBtoBean(
    val nationalPriceStr: String?,
    val endPriceStr: String?,
    val ruleRefundDesc: String?,
    val ruleDeliveryDesc: String?,
    val detail: String?,
    val loadUrl: String?
) : Serializable
