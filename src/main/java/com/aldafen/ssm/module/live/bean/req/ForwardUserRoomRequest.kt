/*
 * Pairs a room number with a destinationType, one of the companion constants numbered 0 through 3.
 */
package com.aldafen.ssm.module.live.bean.req

data class ForwardUserRoomRequest(
    val destinationType:Int
    ,val roomNum:Int
){
    companion object{
        const val DESTINATION_TYPE_WX_FRIEND = 0
        const val DESTINATION_TYPE_WX_MOMENTS = 1
        const val DESTINATION_TYPE_QQ = 2
        const val DESTINATION_TYPE_Weibo = 3
    }
}
