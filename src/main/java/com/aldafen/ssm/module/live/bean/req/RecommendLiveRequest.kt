/*
 * Holds room numbers to leave out and an optional page number.
 */
package com.aldafen.ssm.module.live.bean.req

data class RecommendLiveRequest(
   val excludeRoomNums: List<Int>,
   val pageNum: Long? = null
)
