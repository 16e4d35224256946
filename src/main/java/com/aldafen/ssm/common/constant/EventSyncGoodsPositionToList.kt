/*
 * Carries a key and a goods id; the activity id and position may be null.
 */
package com.aldafen.ssm.common.constant

data class EventSyncGoodsPositionToList(
    val key: String,
    val goodsId: Int,
    val activityId: Int?,  //同步某个活动列表，竞拍/拍卖
    val position: Int?
)
