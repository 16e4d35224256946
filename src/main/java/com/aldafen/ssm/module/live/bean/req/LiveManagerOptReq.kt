/*
 * Uses managerIf to flag a manager change for one user in one room.
 */
package com.aldafen.ssm.module.live.bean.req

data class LiveManagerOptReq(val roomNum: Int, val managerUserId: Int, val managerIf: Boolean)
