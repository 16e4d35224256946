/*
 * Carries six request values; only remark can be reassigned after construction.
 */
package com.aldafen.ssm.common.bean

/**
 * Equality, hashing and copy cover all six constructor properties.
 */
data class ExchangeWardRequest(
    val awardId : Int,
    val ssmCoin : Int,
    val mobile : String,
    val addressName : String,
    val address : String,
    var remark : String,
)
