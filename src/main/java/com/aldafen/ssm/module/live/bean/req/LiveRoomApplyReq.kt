/*
 * Pairs a numeric room type with the free-text reason for applying.
 */
package com.aldafen.ssm.module.live.bean.req

data class LiveRoomApplyReq (
    val roomType:Int
    ,val applyReason:String
)
