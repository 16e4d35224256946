/*
 * Same shape as LoginEvent, an Int code plus optional extra data, with two codes.
 */
package com.aldafen.ssm.base.event

data class RealNameAuthEvent(
    val code:Int,
    val extraData:Any? = null
){
    companion object{
        const val CODE_SUCCESS = 200
        const val CODE_ERROR = 400
    }
}
