/*
 * Carries the statistics of a finished live session; every field is mutable, and only
 * fansProportion may be null.
 */
package com.aldafen.ssm.module.live.bean.resp

data class LiveEndResponse(
    var liveRecordDetailId: Int,
    var meiLiTotal: Long,
    var sendGiftNum: Int,
    var addFans: Int,
    var liveUserNum: Int,
    var likeNum: Int,
    var interactionNum: Int,
    var viewFans: Int,
    var likeUserNum: Int,
    var fansProportion: String?,
    var startDate: String,
    var endDate: String,
    var startDateTime: String
)
