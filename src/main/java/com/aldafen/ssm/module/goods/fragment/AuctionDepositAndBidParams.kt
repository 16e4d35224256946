/*
 * Holds auction deposit and bid values as a Parcelable, so they can pass through a Bundle or
 * Intent.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuctionDepositAndBidParams(
    val skuId: Int,
    val goodsId: Int,
    val activityId: Int,
    val bidServiceFree: Double,
    val securityDepositAmount: String,
    val isSecurityDeposit: Boolean
) : Parcelable
