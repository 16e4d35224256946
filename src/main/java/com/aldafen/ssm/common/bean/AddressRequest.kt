/*
 * Address payload with a nullable id, where mobile, defaultIf and areaCode can be reassigned after
 * construction.
 */
package com.aldafen.ssm.common.bean

data class AddressRequest(
    val id: Int?,
    val province: String,
    val city: String,
    val district: String,
    val address: String,
    var mobile: String,
    val addressName: String,
    var defaultIf:Int,
    var areaCode:Int = -1,
){
    companion object {
        /**
         * Integer flags 1 and 0, paired by name with defaultIf.
         */
        const val DEFAULT = 1
        const val DEFAULT_NO = 0
    }
}
