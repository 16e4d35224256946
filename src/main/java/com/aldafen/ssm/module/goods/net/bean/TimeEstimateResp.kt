/*
 * Carries the delivery time description returned by a time estimate.
 */
package com.aldafen.ssm.module.goods.net.bean

data class TimeEstimateResp(
    val deliveryTimeDesc: String
)
