/*
 * Every field is nullable, but only areaCode defaults to null, so the others must be passed.
 */
package com.aldafen.ssm.common.bean

data class AddressResolutionResponse(
    val province: String?,
    val city: String?,
    val district: String?,
    val address: String?,
    val mobile: String?,
    val addressName: String?,
    val areaCode: Int ?=null
)
