/*
 * Carries a like count for one room, both as non-null ints.
 */
package com.aldafen.ssm.module.live.bean.req

data class LivingLikeRequest(
        val likeSize: Int
        ,val roomNum:Int
)
