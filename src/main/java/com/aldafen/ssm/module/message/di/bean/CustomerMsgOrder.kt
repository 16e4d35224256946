/*
 * Holds an order summary with goods, merchant and price fields; activityId alone may be null, and
 * price is kept as a String.
 */
package com.aldafen.ssm.module.message.di.bean

data class CustomerMsgOrder(
    val activityId: Int?,
    val count: Int,
    val firstSkuName: String,
    val goodsId: Int,
    val images: List<Image>,
    val merchantsId: Int,
    val merchantsLogo: String,
    val merchantsName: String,
    val name: String,
    val orderId: String,
    val price: String,
    val title: String,
    val type: Int,
    val userId: Int
)
