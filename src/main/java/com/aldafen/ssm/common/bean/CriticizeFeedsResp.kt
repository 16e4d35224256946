/*
 * One criticism feed item: its text, anonymity flag and optional creator.
 */
package com.aldafen.ssm.common.bean

data class CriticizeFeedsResp(
    val criticismId: Int,
    val content: String,
    val anonymityIf: Boolean,//是否为匿名
    val creator: CriticizeCreator?,
)
