/*
 * Carries the message text plus its room number and liveRecordDetailId.
 */
package com.aldafen.ssm.module.live.bean.req

data class SendMsgRequest(val message: String, val roomNum: Int, val liveRecordDetailId: Int)
