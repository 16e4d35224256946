/*
 * Payment body for an existing unpaid order, identified by orderId, with payWay and price.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SubmitNotPaidOrderBody(
    val orderId:Int,
    val payWay:Int,
    val price: Float
){
    companion object{
        const val PAY_WAY_WX = 0
        const val PAY_WAY_ALI = 1
    }
}
