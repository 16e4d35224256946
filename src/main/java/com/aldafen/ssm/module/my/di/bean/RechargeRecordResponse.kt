/*
 * Pairs a nullable list of RechargeRecordInfo with a refundSwitch flag.
 */
package com.aldafen.ssm.module.my.di.bean

import java.util.ArrayList

data class RechargeRecordResponse(
        val rechargeDetailList: ArrayList<RechargeRecordInfo>?,
        val refundSwitch: Boolean
)
