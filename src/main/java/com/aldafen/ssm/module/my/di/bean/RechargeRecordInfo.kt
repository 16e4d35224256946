/*
 * Data holder for one record; amounts, coins, status and pay time all stay unparsed Strings.
 */
package com.aldafen.ssm.module.my.di.bean

data class RechargeRecordInfo(
        var id: Int,
        var amount: String,
        var payChannel: String,
        var ssmCoin: String,
        var refundAmount: String,
        var refundCoinDeduction: String,
        var status: String,
        var payTime: String
)
