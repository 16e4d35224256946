package com.aldafen.ssm.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Entry of the checkout page: one goods (or a cart) with its count. */
@Parcelize
data class GoodsCheckoutActivityPageParams(
    val goodsId: Int,
    val cartId: String?,
    val count: Int,
    val state: Int
) : Parcelable

/** Entry of the address selection before checkout. */
@Parcelize
data class GoodsSelectAddressPageParams(
    val goodsId: Int,
    val cartId: String?,
    val count: Int,
    val state: Int
) : Parcelable

/** Entry of the logistics promise page of a goods. */
@Parcelize
data class GoodsLogisticsPromiseParams(
    val goodsId: Int,
    val state: Int,
    val skusJson: String?,
    val deliveryAddressVOJson: String?,
    val quantitiesSoldCount: Int
) : Parcelable
