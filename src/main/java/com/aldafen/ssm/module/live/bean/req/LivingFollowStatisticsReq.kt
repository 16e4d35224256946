/*
 * All three fields are nullable Int with no defaults, so each must be passed.
 */
package com.aldafen.ssm.module.live.bean.req

data class LivingFollowStatisticsReq(
    val roomNum: Int?
    ,val liveRecordDetailId: Int?
    , val followFlag: Int?
)
