/*
 * Holds one income record; symbol defaults to "+" and unit to the coin character.
 */
package com.aldafen.ssm.common.bean

data class IncomeInfo constructor(
    val dateStr: String,
    val content: String,
    val url: String,
    val ssmCoin: String,
    val amountStr: String,
    val symbol: String = "+",
    val unit: String = "币",
)
