/*
 * Holds one criticism entry with its coin amount, an optional creator, a location and a
 * preformatted creation time.
 */
package com.aldafen.ssm.common.bean

data class CriticizeStarResp(
    val criticismId: Int,
    val type: Int,
    val content: String,
    val ssmCoin: Long,
    val creator: CriticizeCreator?,
    val location: Location,
    val createTimeStr: String
)
