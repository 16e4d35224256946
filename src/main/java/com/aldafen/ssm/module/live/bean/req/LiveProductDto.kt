/*
 * All three fields default to null; productType holds one of the companion codes 0, 1 or 2.
 */
package com.aldafen.ssm.module.live.bean.req

data class LiveProductDto(
    val activityId:Int? = null
    ,val productType:Int? = null
    ,val targetId:String? = null
){
    companion object{
        const val PRODUCT_TYPE_SHARE = 0
        const val PRODUCT_TYPE_INVITE = 1
        const val PRODUCT_TYPE_CULTURAL = 2
    }
}
