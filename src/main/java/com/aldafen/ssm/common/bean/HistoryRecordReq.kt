/*
 * Request recording a target id, with historyType defaulting to zero.
 */
package com.aldafen.ssm.common.bean

data class HistoryRecordReq(
    val historyType: Int = 0,
    val targetId: Long
)
