/*
 * Holds supported card type codes, an optional bound card list defaulting to null, and a nullable
 * maxAmount.
 */
package com.aldafen.ssm.module.my.di.bean

import java.util.ArrayList

data class RechargeTypeResponse(
        val supportCardType: ArrayList<Int>,
        val boundCardList: ArrayList<WithdrawBindCardInfo>? = null,
        val maxAmount: String?
)
