package com.aldafen.ssm.common.bean

/**
 * The amount goes as a String, not a numeric type.
 */
data class WithdrawApplyRequest(
    val amount: String, //申请金额
    val cardType: Int, //卡类型
    val withdrawType: Int, //提现类型
    val cardId: Int //绑定的id
)
