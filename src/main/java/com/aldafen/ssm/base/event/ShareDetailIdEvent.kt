/*
 * Pairs an Int id with an Int type meant to match the constants.
 */
package com.aldafen.ssm.base.event

data class ShareDetailIdEvent(
    val id:Int,
    val type:Int
){
    companion object{
        const val TYPE_SHARE_A = 0
        const val TYPE_SHARE_B = 1
    }
}
