/*
 * One merchant list row with a logo and a mutable, nullable follow status.
 */
package com.aldafen.ssm.module.my.bean

data class MerchantListBean(
    val merchantsId: String,
    val merchantsLogo: MerchantsLogo,
    val merchantsName: String,
    val userId: Int,
    var followStatusLocal: String? = null
)
