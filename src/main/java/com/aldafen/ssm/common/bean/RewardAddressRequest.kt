/*
 * Holds contact and address details for the given id; only remark can be reassigned.
 */
package com.aldafen.ssm.common.bean

data class RewardAddressRequest (
    val id: Int,
    val mobile: String,
    val addressName: String,
    val address: String,
    var remark: String
)
