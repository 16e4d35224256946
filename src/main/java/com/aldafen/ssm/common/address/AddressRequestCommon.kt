/*
 * Carries one address record. defaultIf uses DEFAULT (1) or DEFAULT_NO (0), and areaCode is -1
 * unless it is given.
 */
package com.aldafen.ssm.common.address

data class AddressRequestCommon(
    val id:Int?,
    val province: String,
    val city: String,
    val district: String,
    val address: String,
    var mobile: String,
    val addressName: String,
    var defaultIf:Int,
    var areaCode: Int = -1
){
    companion object{
        const val DEFAULT = 1
        const val DEFAULT_NO = 0
    }
}
