/*
 * Holds one order record as a list item and reports its type field as the multi-item view type, so
 * a multi-type adapter can choose a layout for each order.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OrderInfo (
     val id: Int,
     val userId: Int,
     val nickname: String,
     val type: Int,
     val title: String, // 	订单名称
     val url: String, // 	订单图片
     val number: Int, // 	订单数量
     val status: Int, // 	订单状态
     val postId: Int,
     val amount: String, // 	ssm币数量
     val orderTimeStr: String, // 	订单时间
     val logisticsNo: String, // 	快递单号
     val logisticsName: String, // 	快递公司
     val mobile: String, // 	手机号
     val addressName: String, // 	收货人姓名
    val address: String, // 	收货人地址
    val ssmCoin: String, // 	返回使用ssm币

    ):MultiItemEntity{
    /**
     * Returns type unchanged, so orders with equal type values share one view type.
     */
    override val itemType: Int
        get() = type
}
