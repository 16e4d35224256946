package com.aldafen.ssm.module.goods.net.bean

/**
 * @param addressId 拍卖订单地址Id
 *
 * @param targetId 拍卖订单目标Id
 *
 * @param busType 拍卖订单业务类型
 */
data class AuctionOrderRequestBody(val addressId: Int, val targetId: Int, val busType: Int)
