/*
 * Holds a merchant's profile data. livingDto is private and defaults to null, and bgColor defaults
 * to a hex colour string.
 */
package com.aldafen.ssm.common.bean

data class MerchantsInfo(
    val merchantsId: String,
    val merchantsName: String,
    val merchantsLogo: ImageX,
    val merchantsText: String,
    val story: String?,
    private val livingDto: LivingDto? = null,
    var bgColor: String = "#4B3422",
    val image: ImageX?,
    val images: List<ImageX>?,
    var hasCare:Boolean,
    val showHistoryIf:Boolean //商户名下销售历史
)
