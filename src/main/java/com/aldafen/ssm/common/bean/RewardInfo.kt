/*
 * Describes one reward entry with its coin cost, status, logistics and delivery contact details.
 */
package com.aldafen.ssm.common.bean

/**
 * Contact fields and remark are nullable vars, so they can be reassigned after construction.
 */
data class RewardInfo (
    val id: Int,
    val type: Int,
    val name: String,
    val url: String,
    val number: String,
    val ssmCoin: Int,
    val rewardTimeStr: String,
    val logisticsNo: String?,
    val logisticsName: String?,
    val status: Int,
    var mobile: String?,
    var addressName: String?,
    var address: String?,
    val rewardUrl: String,
    val rewardNum: String,
    val label: String,
    var remark: String?
)
