/*
 * Every field is read-only except keepClicking and clickSize, which can be reassigned after
 * construction.
 */
package com.aldafen.ssm.module.live.bean.req

data class SendGiftRequest(
    val giftId: String,
    val userId: Int,
    val liveRecordDetailId: Int,
    val roomNum: Int,
    var keepClicking: Boolean,
    var clickSize: Int,
    val count: Int
)
