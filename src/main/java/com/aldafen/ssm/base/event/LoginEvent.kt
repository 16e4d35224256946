/*
 * Data holder pairing an Int code with optional untyped extra data, null by default.
 */
package com.aldafen.ssm.base.event

data class LoginEvent(
    val code:Int,
    val extraData:Any? = null
){
    companion object{
        const val CODE_FOR_H5 = 0
    }
}
