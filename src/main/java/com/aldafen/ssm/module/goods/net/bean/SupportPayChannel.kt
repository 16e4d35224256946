/*
 * Lists the allowed pay channel codes; the list itself may be null.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SupportPayChannel(
    val payWayList: List<Int>?
)
