package com.aldafen.ssm.common.bean

data class WalletBeanResponse(
    val userId: Int,//用户id
    val rechargeCount: Int,//充值次数
    val walletAmount: Long,//钱包余额
)
